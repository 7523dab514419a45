/*
 * Kotlin extensions on View for visibility, clicks, size, margins and padding, plus a status-bar
 * setup for an Activity. The size and margin helpers assign layoutParams back to the view so the
 * change is laid out. The visibility helpers route through show, which maps false to GONE rather
 * than INVISIBLE.
 */
package com.elletor.common.ext

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 *  @Description: View扩展：显示隐藏、点击、宽高、边距
 */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/**
 * true 显示，false 为 GONE
 */
fun View.show(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrGone(visible: Boolean) = show(visible)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * 设置宽高(px)，还没有LayoutParams时新建一个
 */
fun View.setWidthHeight(width: Int, height: Int) {
    // When the view has no LayoutParams yet, the new ones already carry the requested size; the
    // assignment below is what applies it to the view.
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

@JvmName("setViewWidthHeight")
fun setWidthHeight(view: View, width: Int, height: Int) = view.setWidthHeight(width, height)

/**
 * Keeps the current height, or WRAP_CONTENT when the view has no LayoutParams; for example, width
 * 300 on a view 120 high gives 300×120.
 */
fun View.setViewWidth(width: Int) = setWidthHeight(width, layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)

fun View.setViewHeight(height: Int, width: Int) = setWidthHeight(width, height)

/**
 * 只对有 MarginLayoutParams 的View生效
 */
fun View.setViewMargin(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        // Views whose parent gives other LayoutParams stay unchanged; assigning the params back
        // makes the new margins take effect.
        layoutParams = it
    }
}

fun View.setViewMarginTop(top: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Keeps the other three margins as they are and changes only the top one.
        setViewMargin(it.leftMargin, top, it.rightMargin, it.bottomMargin)
    }
}

fun View.setPaddingHorizontal(left: Int, right: Int) {
    setPadding(left, paddingTop, right, paddingBottom)
}

/**
 * 沉浸状态栏：状态栏透明，页面延伸到状态栏下方
 * @param view 位于状态栏下方的View，它的纯色背景作为状态栏颜色；为空时状态栏透明
 * @param darkText 状态栏文字、图标是否为深色
 */
fun Activity.translucent(view: View?, darkText: Boolean) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Only a plain ColorDrawable background supplies the color; a gradient, an image, no
    // background or a null view leaves the bar transparent.
    window.statusBarColor = (view?.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar while the
    // insets stay fixed.
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (darkText) {
        // The light-status-bar flag makes the bar's text and icons dark.
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    window.decorView.systemUiVisibility = flags
}
