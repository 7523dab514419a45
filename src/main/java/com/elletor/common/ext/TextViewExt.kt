/*
 * Adds TextView styling helpers that tolerate a null receiver: bold toggling through the paint's
 * fake-bold flag, underlining, and text color from a color resource.
 */
package com.elletor.common.ext

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.ColorRes

/**
 *  @Description: TextView扩展
 */
/**
 * TextView 粗体
 */
fun TextView?.textBold() {
    // No safe call is needed here because setTextBold takes a nullable receiver and checks it.
    this.setTextBold(true)
}

fun TextView?.setTextBold(isBold: Boolean) {
    this?.paint?.isFakeBoldText = isBold
}

fun TextView?.textUnderline() {
    // Assigning flags replaces every existing paint flag, including anti-aliasing, which is why
    // anti-aliasing is turned on again next.
    this?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
    this?.paint?.isAntiAlias = true
}

fun TextView.setColor(@ColorRes colorId: Int) {
    setTextColor(resources.getColor(colorId, null))
}

fun TextView?.bold() = setTextBold(true)

fun TextView?.normal() = setTextBold(false)
