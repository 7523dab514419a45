/*
 * Full-width bottom dialog for choosing a daily target with a ruler. loadView seeds the ruler, the
 * number and the description from LoginManager.getDailyMove(). Each ruler change rewrites the
 * number and the description. The confirm button reads the number back from the text view.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.common.login.LoginManager
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.MineDayCalDiaBinding

class DayCalDia(context: Context) : BaseDia<MineDayCalDiaBinding>(context) {
    /**
     * Gets the new target only when it differs from the stored one; by default it does nothing.
     */
    var calAction: (value: Int) -> Unit = {}
    override fun width(): Int = ScreenUtil.getScreenWidth()
    override fun gravity(): Int = Gravity.BOTTOM

    override fun initView() {
        setCancelable(true)//点击返回是否可以关闭
        setCanceledOnTouchOutside(true)//点击外部是否可以关闭
        mBind.rulerWeight.setOnValueChangeListener {
            val value = it.toInt()
            // Two trailing spaces are appended to the shown number, which is why tvNext trims the
            // text before parsing it.
            mBind.weight.setText1("$value  ").rebuild()
            mBind.rtvDec.setText(
                Spanner.from(
                    String.format(
                        context.getString(R.string.day_plan_dec), value/10
                    )
                ).all((value/10).toString()).textColor(ContextCompat.getColor(context, R.color.color_26b0bd))
            )
        }
        mBind.tvNext.onClick {
            val dailyTarget = mBind.weight.text.toString().trim().toInt()
            // An unchanged target just closes the dialog. A changed one is handed to calAction,
            // and this branch does not dismiss.
            if (dailyTarget != LoginManager.getDailyMove()){
                calAction(dailyTarget)
            }else{
                dismiss()
            }
        }
    }

    override fun loadView() {
        val dailyMove = LoginManager.getDailyMove()
        mBind.weight.setText1(dailyMove.toString()).rebuild()
        mBind.rulerWeight.setValue(dailyMove.toFloat(),100F, 5000F,10F)
        mBind.rtvDec.setText(
            Spanner.from(
                String.format(
                    context.getString(R.string.day_plan_dec), dailyMove/10
                )
            ).all((dailyMove/10).toString()).textColor(ContextCompat.getColor(context, R.color.color_26b0bd))
        )
        super.loadView()
    }

}
