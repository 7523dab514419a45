/*
 * A 235 dp bottom sheet whose confirm button opens the device's auto-start settings through
 * OpenAutoStartUtil and then dismisses the dialog.
 */
package com.elletor.common.widgets.dia

import android.content.Context

import com.elletor.common.databinding.DiaGameCameraSettingBinding
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.utils.OpenAutoStartUtil

/**
 *Description  设置相机权限后台弹框
 */
class GameCameraSettingDia(context: Context, themeResId: Int = 0) :
    BaseBottomSheetDia<DiaGameCameraSettingBinding>(context, themeResId) {
    override fun initView() {
        mBind.tvSure.onClick {
            OpenAutoStartUtil.jumpStartInterface(context)
            dismiss()
        }
    }

    /**
     * The base onCreate calls this twice, once for size and once for peek height, so the height is
     * logged twice.
     */
    override fun height(): Int {
        return (getDp(235)).toInt().apply {
            logE(this, msg = "高度")
        }
    }
}
