/*
 * Shows a plan-completion summary from a GameReportBean, which must be set with setData before the
 * view loads. The dialog can be closed only through the OK button.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.view.ViewGroup
import com.elletor.common.bean.GameReportBean
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.hoorooplay.databinding.LayoutPlanCongratulationsBinding

class CongratulationDia(content: Context) : BaseDia<LayoutPlanCongratulationsBinding>(content) {
    private var gameReportBean: GameReportBean? = null
    override fun initView() {
        // With cancel and outside-touch both off, the back key and outside taps leave the dialog
        // open.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBind.tvOk.onClick {
            dismiss()
        }
    }

    fun setData(gameReportBean: GameReportBean) {
        this.gameReportBean = gameReportBean
    }

    override fun loadView() {
        // The title, calories and time are filled only when finishOrNot is true. Otherwise the
        // layout keeps its own text. The time shown is the second count divided by 60. The fields
        // are set before super.loadView runs.
        gameReportBean?.let {
            if (it.finishOrNot) {
                mBind.tvTitle.text = it.planName
                mBind.tvKcal.text = "${it.calorie}"
                mBind.tvTime.text = "${it.second / 60}"
            }
        }
        super.loadView()
    }

    override fun show() {
        super.show()
    }

    /**
     * The width is the full screen width from ScreenUtil, and the height fills the parent.
     */
    override fun width(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
