/*
 * Prompts the user to turn on notification permission. Showing it records the current time and
 * sends a popup exposure event. Closing it and pressing next both save the checkbox as the
 * never-show-again flag in SaveUtils, and next also runs openAction before dismissing.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.view.ViewGroup
import com.elletor.common.bean.GameListBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.onClick
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.DiaOpenNotifyPermissBinding

class OpenNotifyPermissDialog(context: Context) :
    BaseDia<DiaOpenNotifyPermissBinding>(context) {

    private var page_name: String? = null
    private var data: GameListBean? = null
    /**
     * The caller supplies this action, which the next button runs before dismiss(). Nothing runs
     * if it is null.
     */
    var openAction: (() -> Unit)? = null

    override fun initView() {
        this.setCanceledOnTouchOutside(false)
        mBind.ivClose.setOnClickListener {
            SaveUtils.isNeverNotificationPermissionDia = mBind.yinsiChecked.isChecked
            dismiss()
        }
    }


    /**
     * Supplies the page name for the exposure event. Call it before the dialog is shown, or null
     * is reported.
     */
    fun setDate(page_name: String): OpenNotifyPermissDialog {
        this.page_name = page_name
        return this
    }


    override fun loadView() {
        super.loadView()
        SaveUtils.notificationPermissionDiaLastTime = System.currentTimeMillis()
        SensorsDataManager.getInstance().popup_exposure(page_name, "通知权限弹窗")
        mBind.tvNext.onClick {
            SaveUtils.isNeverNotificationPermissionDia = mBind.yinsiChecked.isChecked
            openAction?.invoke()
            dismiss()

        }


    }

    /**
     * MATCH_PARENT, so the dialog fills the width.
     */
    override fun width() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dimAmount() = 0.7F
}
