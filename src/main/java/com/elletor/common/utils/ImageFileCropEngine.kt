package com.elletor.common.utils

import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * PictureSelector's crop step: the picked image goes to the uCrop screen with the same fixed
 * circular crop as the system-picker path of PhotoSelectUtils, and its result returns to the
 * selector under requestCode.
 */
class ImageFileCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val options = UCrop.Options().apply {
            // Fixed crop box: the user can only move and zoom the image.
            setFreeStyleCropEnabled(false)
            setHideBottomControls(true)
            setCircleDimmedLayer(true)
            setShowCropGrid(false)
            setCircleStrokeColor(Color.WHITE)
        }
        // Aspect 1:1 with a circular dimmed layer: the output is a square image, shown cropped as
        // a circle only on screen.
        val crop = UCrop.of(srcUri, destinationUri).withAspectRatio(1f, 1f).withOptions(options).apply {
            setImageEngine(CropEngine())
        }
        // The result returns through the fragment's onActivityResult with requestCode.
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(crop.getIntent(fragment.requireActivity()), requestCode)
    }
}
