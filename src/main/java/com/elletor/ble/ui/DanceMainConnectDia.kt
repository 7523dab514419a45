/*
 * Shows a dialog that cannot be cancelled, reporting the watch connection state from
 * HwHelper.connectLive, sized to 80% of the screen width. When the view loads it registers an
 * observer and asks HwHelper to reinitialise if nothing is connected. initView also starts a
 * device-manager permission check in a coroutine scope and ignores the result. Dismissing removes
 * the observer, because observeForever is not tied to any lifecycle.
 */
package com.elletor.ble.ui

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.Observer
import com.huawei.wearengine.auth.Permission
import com.elletor.ble.ble.HwHelper
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scope
import com.elletor.huawei.R
import com.elletor.huawei.databinding.DiaDanceMainConnectBinding

class DanceMainConnectDia(context: Context) : BaseDia<DiaDanceMainConnectBinding>(context) {

    private var descStr = ""

    /**
     * Lazy, so the same instance goes to both observeForever and removeObserver; removal only
     * works with that instance.
     */
    private val observer: Observer<Boolean> by lazy {
        Observer<Boolean> {
            mBind.tvConnectStatus.text =
                if (it) "已连接[${HwHelper.deviceName}]" else "未连接体感设备"
            mBind.ivConnectStatus.setImageResource(if (it) R.drawable.ic_connect_status_ok else R.drawable.ic_connect_status_faile)
            mBind.tvConnectStatus.setTextColor(Color.parseColor(if (it) "#FFFFE400" else "#FFFF0042"))
        }
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        scope {
            HwHelper.openCheck(permission = arrayOf(Permission.DEVICE_MANAGER)) {

            }
        }
        mBind.tvOk.onClick {
            dismiss()
        }

        mBind.ivClose.onClick {
            dismiss()
        }

        setOnDismissListener {
            HwHelper.connectLive.removeObserver(observer)
        }

    }

    override fun width(): Int {
        return (ScreenUtil.getScreenWidth() * 0.8).toInt()
    }

    override fun loadView() {
        super.loadView()
        HwHelper.connectLive.observeForever(observer)
        if (!HwHelper.isConnect()) {
            HwHelper.reInit()
        }
    }


}
