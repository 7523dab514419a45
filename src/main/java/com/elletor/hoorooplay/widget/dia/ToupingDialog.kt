/*
 * Picks a screen image by running device checks in order, shows it full-width over a 0.7 dim, and
 * closes when tvNext is tapped. All setup happens in loadView, and initView is empty.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.isHuawei
import com.elletor.common.ext.isOppo
import com.elletor.common.ext.isRongyao
import com.elletor.common.ext.isVivo
import com.elletor.common.ext.isXiaomi
import com.elletor.common.ext.onClick
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.DiaToupingBinding

class ToupingDialog(context: Context) : BaseDia<DiaToupingBinding>(context){
    override fun initView() {

    }

    override fun loadView() {
        super.loadView()
        // The first check that passes wins, so a device matching several checks gets the earliest
        // image. When no check matches, the image falls back to huawei_touping.
        val touping = when {
            isOppo() -> R.mipmap.oppo_touping
            isHuawei() -> R.mipmap.huawei_touping
            isXiaomi() -> R.mipmap.xiaomi_touping
            isVivo() -> R.mipmap.vivo_touping
            isRongyao() -> R.mipmap.rongyao_touping
            else -> {
                R.mipmap.huawei_touping
            }
        }
        val light = if(isOppo()){20f}else{30f}
        mBind.ivTouping.setImageDrawable(ContextCompat.getDrawable(context,touping))
        mBind.tvNext.onClick {
            dismiss()
        }
    }

    override fun dimAmount()=0.7f

    override fun width(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

}
