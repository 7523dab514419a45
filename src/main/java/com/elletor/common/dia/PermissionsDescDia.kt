/*
 * Permission explanation dialog pinned to the top centre with a light 0.2 dim, keeping the base
 * 90% width.
 */
package com.elletor.common.dia

import android.content.Context
import android.view.Gravity

import com.elletor.common.databinding.DiaPermissionsDescBinding

/**
 * 获取权限显示的内容对话框
 */
class PermissionsDescDia(context: Context) :
    BaseDia<DiaPermissionsDescBinding>(context) {

    override fun initView() {

    }

    var desc: CharSequence = ""

    override fun loadView() {
        super.loadView()
        // desc is copied to the view only when it loads, so assign it beforehand.
        mBind.tvText.text = desc
    }

    override fun width(): Int {
        return super.width()
    }

    override fun gravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun dimAmount(): Float = 0.2f
}
