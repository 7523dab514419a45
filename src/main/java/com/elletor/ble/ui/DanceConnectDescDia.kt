/*
 * Shows a dialog that cannot be cancelled by back or by touching outside, sized to 80% of the
 * screen width. Its message is picked by calling setOpenDesc or setConnectDesc, and both buttons
 * only dismiss it.
 */
package com.elletor.ble.ui

import android.content.Context
import com.elletor.common.R
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.huawei.databinding.DiaDanceConnectBinding

class DanceConnectDescDia(context: Context) : BaseDia<DiaDanceConnectBinding>(context) {

    /**
     * loadView copies this into the message view, so it stays empty unless one of the setters ran
     * before that.
     */
    private var descStr = ""

    /**
     * 手表已连接，但手表APP未打开
     */
    fun setOpenDesc() {
        descStr =
            "您已连接手表，检测到您手表${context.getString(R.string.app_name)}APP未打开。请打开手表APP配合使用。"
    }

    /**
     * 手表未连接
     */
    fun setConnectDesc() {
        descStr =
            "请确认手表/手环正常连接「华为运动健康APP」后再启动${context.getString(R.string.app_name)}。"
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBind.ivClose.onClick {
            dismiss()
        }
        mBind.tvOk.onClick {
            dismiss()
        }
    }

    override fun width(): Int {
        return (ScreenUtil.getScreenWidth() * 0.8).toInt()
    }

    override fun loadView() {
        super.loadView()
        mBind.tvDesc.setText(descStr)
    }
}
