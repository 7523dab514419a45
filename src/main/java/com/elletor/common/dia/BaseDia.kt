/*
 * Base dialog that sizes its window to 90% of screen width and dims what is behind it at 0.7;
 * subclasses may override either value.
 */
package com.elletor.common.dia

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.elletor.common.ext.ScreenUtil

/**
 * 对话框基类
 * 适配页面宽度
 */
abstract class BaseDia<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    ProductBaseDia<VB>(context, themeResId) {

    override fun loadView() {
        super.loadView()
    }

    /**
     * For example, a 1080 px wide screen gives 972 px.
     */
    override fun width(): Int = (ScreenUtil.getScreenWidth() * 0.9f).toInt()

    override fun dimAmount(): Float = 0.7f
}
