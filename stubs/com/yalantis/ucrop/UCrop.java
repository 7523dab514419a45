// Stand-in for uCrop's request builder (com.yalantis.ucrop, PictureSelector's fork; no registry here serves it).
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.Crop;

/**
 * Stand-in for uCrop's request builder (com.yalantis.ucrop, the PictureSelector fork; not served
 * here): {@code UCrop.of(source, destination).withAspectRatio(..).withOptions(..)} builds the Intent of the crop
 * screen ({@link UCropActivity}, a stand-in with no frame to move); {@link #getOutput(Intent)} reads the cropped image's Uri from its
 * result, through the served PictureSelector, which reads the same result.
 */
public class UCrop {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    /** The key PictureSelector's {@link Crop#getOutput(Intent)} reads. */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OPTIONS = "com.yalantis.ucrop.Options";

    private final Uri mSource;
    private final Uri mDestination;
    private Bundle mOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The crop frame's width to height ratio. */
    public UCrop withAspectRatio(float x, float y) {
        mOptions.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        mOptions.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop withOptions(Options options) {
        mOptions.putAll(options.getOptionBundle());
        return this;
    }

    /** The loader the crop screen would show images with; this crop screen shows none. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class)
                .putExtra(EXTRA_INPUT_URI, mSource)
                .putExtra(EXTRA_OUTPUT_URI, mDestination)
                .putExtra(EXTRA_OPTIONS, mOptions);
    }

    public static Uri getOutput(Intent intent) {
        return Crop.getOutput(intent);
    }

    /** The crop screen's settings. */
    public static class Options {

        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setCircleStrokeColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.CircleStrokeColor", color);
        }
    }
}
