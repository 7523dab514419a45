// Stand-in for uCrop's image loader interface (com.yalantis.ucrop, PictureSelector's fork; no registry here serves it).
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's image loader interface (com.yalantis.ucrop, the PictureSelector fork; not
 * served here): how the crop screen loads images, implemented by the app (CropEngine).
 */
public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
