/*
 * Lets the user choose one of three gender rows, marking the chosen row's ImageView and mapping
 * its index to a gender code. Confirming hands a changed code to genderAction. loadView preselects
 * the row from LoginManager's stored gender, and back or an outside touch cannot close the dialog.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.MineGenderDiaBinding

/**
 * 性别弹窗
 * */
class UserGenderDia(context: Context) : BaseDia<MineGenderDiaBinding>(context) {

    private val listIv by lazy {
        mutableListOf<ImageView>(mBind.ivMan, mBind.ivWoMan, mBind.ivNo)
    }
    var genderAction: (Int) -> Unit = {

    }

    private var gender = 5

    private val itemView by lazy {
        mutableListOf<RelativeLayout>(mBind.rlMan, mBind.rlWoMan, mBind.rlNo)
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        itemView.forEachIndexed { index, relativeLayout ->
            relativeLayout.onClick {
                setGender(index)
            }
        }
        mBind.tvOk.onClick {

            // With no stored user, oldGender is null and never equals gender, so genderAction
            // runs. This branch does not call dismiss.
            val oldGender = LoginManager.getUserInfo()?.gender
            if (oldGender != gender) {
                //更改了才触发回调
                genderAction(gender)
            } else {
                //没有更改直接取消
                dismiss()
            }

        }
    }

    private fun setGender(index: Int) {
        listIv.forEachIndexed { i, iv ->
            if (i == index) {
                iv.setImageResource(R.drawable.ic_gender_select)
            } else {
                iv.setImageResource(R.drawable.ic_gender_unselelct)
            }
        }
        // Index maps to code as 0 → 1, 1 → 2 and anything else → 5; loadView applies the inverse
        // mapping.
        gender = when (index) {
            0 -> 1
            1 -> 2
            else -> 5
        }
    }

    override fun loadView() {
        // For example, stored gender 2 gives index 1, which selects ivWoMan and sets gender back
        // to 2. A null or any other value gives index 2 and gender 5.
        val ix = when (LoginManager.getUserInfo()?.gender) {
            1 -> 0
            2 -> 1
            else -> 2
        }
        setGender(ix)
        super.loadView()
    }

    override fun width(): Int {
        // The width is 92% of the screen width, truncated, so 1080 px gives 993.
        return (ScreenUtil.screenWidth * 0.92).toInt()
    }
}
