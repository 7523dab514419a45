/*
 * Bottom sheet that shows a contact code image and offers two actions: save that image to the
 * device gallery, or open an external customer-service link and close. Each tap first reports a
 * button event to SensorsDataManager. Saving either runs at once or waits for a permission
 * request. Both routes end in saveImageToGallery, which closes the sheet only when the insert
 * succeeds.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.elletor.common.base.getTopActivity
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.dia.BaseBottomSheetDia
import com.elletor.hoorooplay.databinding.DiaContactCustomerBinding
import com.elletor.hoorooplay.utils.GalleryUtils
import com.elletor.hoorooplay.utils.SpannerUtils

class ContactCustomerDia constructor(context: Context, themeResId: Int = 0) :
    BaseBottomSheetDia<DiaContactCustomerBinding>(context, themeResId) {


    /**
     * Returns a fixed height of 374 dp converted to pixels, and logs it on every call.
     */
    override fun height(): Int {
        val height = getDp(374).toInt()
        logE(height,"高度")
        return height
    }

    override fun initView() {
        mBind.tvSave.onClick {
            SensorsDataManager.getInstance().button_click("设置", "联系我们-保存图片")
            // Above API level R the image goes straight to MediaStore; on R and below the save
            // waits for the permission request.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                saveImageToGallery(mBind.ivCode)
            } else {
                requestStoragePermission(mBind.ivCode)
            }
        }
        mBind.tvJump.onClick {
            SensorsDataManager.getInstance().button_click("设置", "联系我们-一键跳转")
            SpannerUtils.openURL(context,"https://work.weixin.qq.com/kfid/YOUR_KFID")
            dismiss()
        }
    }

    override fun loadView() {
        super.loadView()
    }

    private fun requestStoragePermission(imageView: ImageView) {
        // The permission prompt needs an AppCompatActivity, so the current top activity is cast.
        // The callback's boolean is both reported as the authorization result and used to decide
        // whether to save.
        GalleryUtils.requestPer((getTopActivity() as AppCompatActivity),"保存图片至相册") {
            SensorsDataManager.getInstance().permission_authorization("相册", it, "联系客服")
            if (it) {
                saveImageToGallery(imageView)
            }
        }
    }

    private fun saveImageToGallery(imageView: ImageView) {
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        // insertImage returns null when the insert fails. The title carries the current time in
        // milliseconds, so repeated saves get distinct names.
        val result = MediaStore.Images.Media.insertImage(context.contentResolver,
            bitmap, "Image_" + System.currentTimeMillis(), "Image saved from the app")
        if (result != null) {
            ToastUtils.showDefaultToast("保存成功!")
            dismiss()
        } else {
            ToastUtils.showDefaultToast("保存失败!")
        }
    }
}
