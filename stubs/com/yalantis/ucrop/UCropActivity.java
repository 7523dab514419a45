// Stand-in for uCrop's crop screen (com.yalantis.ucrop, PictureSelector's fork; no registry here serves it).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.IntentCompat;

import com.luck.picture.lib.config.Crop;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served here): it shows no frame to
 * move, and gives the crop a user gets by confirming the frame as it opens, the whole image: it
 * writes the source image to the destination Uri and finishes with RESULT_OK and the destination
 * ({@link UCrop#getOutput(Intent)}), or with {@link Crop#RESULT_CROP_ERROR} and the error.
 * Declared in the manifest with a theme that draws nothing (Theme.NoDisplay).
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = IntentCompat.getParcelableExtra(getIntent(), UCrop.EXTRA_INPUT_URI, Uri.class);
        Uri destination = IntentCompat.getParcelableExtra(getIntent(), UCrop.EXTRA_OUTPUT_URI, Uri.class);
        // Options such as the aspect ratio are ignored; uCrop would write a cropped, re-encoded
        // image.
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }
}
