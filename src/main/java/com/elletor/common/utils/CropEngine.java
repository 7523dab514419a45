/*
 * Adapts Glide to the UCrop image-loading interface so the crop screen can draw previews and
 * obtain bitmaps. One method loads a URL straight into an ImageView, and the other decodes a Uri
 * to a Bitmap within size bounds and hands it to a callback.
 */
package com.elletor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCropImageEngine;

public class CropEngine implements UCropImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ((RequestBuilder) Glide.with(context).load(url).override(200, 200)).into(imageView);
    }

    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final OnCallbackListener<Bitmap> call) {
        ((RequestBuilder) Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (call != null) {
                    call.onCall(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // When the target is cleared, the callback receives null, so callers must accept a
                // null bitmap.
                if (call != null) {
                    call.onCall(null);
                }
            }
        });
    }

}
