/*
 * A 315 dp bottom sheet that offers two start modes. Each tap logs a button click tagged with
 * page_name, passes a code to listener (2 for the vision image, 1 for the watch) and dismisses. A
 * popup exposure is logged on every loadView, which means the first create and each later show.
 */
package com.elletor.common.widgets.dia

import android.content.Context

import com.elletor.common.databinding.DiaGameStartBinding
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.utils.sensorsdata.SensorsDataManager

class GameStartDia(context: Context, themeResId: Int = 0) :
    BaseBottomSheetDia<DiaGameStartBinding>(context, themeResId) {
    var listener: OnGameStartClick? = null
    var page_name = ""

    /**
     * Fluent setter; call it before show() so the first exposure event, logged from onCreate,
     * carries the page name.
     */
    fun setOnGameStartClick(listener: OnGameStartClick, page_name: String): GameStartDia {
        this.listener = listener
        this.page_name = page_name
        return this
    }

    override fun loadView() {
        super.loadView()
        SensorsDataManager.getInstance().popup_exposure(page_name, "选择模式弹窗")
    }

    override fun initView() {
        mBind.ivAiBg.onClick {
            SensorsDataManager.getInstance().button_click(page_name, "视觉")
            listener?.onGameStartClick(2)
            dismiss()
        }
        mBind.ivWatchBg.onClick {
            SensorsDataManager.getInstance().button_click(page_name, "手表")
            listener?.onGameStartClick(1)
            dismiss()
        }
    }

    override fun height(): Int {
        return (getDp(315)).toInt().apply {
            logE(this, msg = "高度")
        }
    }

    interface OnGameStartClick {
        fun onGameStartClick(startType: Int)
    }
}
