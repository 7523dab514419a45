/*
 * Converts between sizes and pixels using the app-wide BaseApp instance. The dp helpers do not
 * scale by density. Instead they look up a dimen resource named sm_px_ plus the whole number. The
 * sp helpers multiply or divide by scaledDensity, and px-to-dp divides by density.
 */
package com.elletor.common.ext

import android.content.res.Resources
import com.elletor.common.base.BaseApp
import kotlin.math.roundToInt

fun Float.getDp():Float {
    return this.getDp2px()
}

fun Float.getSp():Float {
    return this.getSp2px()
}

fun Int.getDp():Float {
    return this.getDp2px()
}

fun Int.getDpInt():Float {
    return this.getDp2px()
}

fun Int.getSp():Float {
    return this.getSp2px()
}

fun Float.getDp2px():Float {
    // Rounds to the nearest whole number first, so 12.6f reads sm_px_13.
    val value = this.roundToInt()
    return value.getDp2px()
}

fun Int.getDp2px():Float {
    return getId(this)
}

fun getId(px:Int):Float {
    val res: Resources = BaseApp.instance.resources
    // A missing name makes getIdentifier return 0, and getDimension then throws
    // Resources.NotFoundException.
    val value = res.getIdentifier("sm_px_"+px,"dimen",BaseApp.instance.packageName)
    return BaseApp.instance.resources.getDimension(value)
}

fun Float.getSp2px ():Float {
    val scale: Float = BaseApp.instance.resources.displayMetrics.scaledDensity
    // Adds 0.5 but does not truncate, so the result keeps its fraction: 10 with scale 2 gives
    // 20.5.
    return (this * scale + 0.5f)
}

fun Int.getSp2px ():Float {
    return this.toFloat().getSp2px()
}

fun Float.getPx2dp():Float {
    // This divides by density, so font scaling does not affect this dp result.
    val scale: Float = BaseApp.instance.resources.displayMetrics.density
    // Adding 0.5 and then truncating rounds a positive result to the nearest whole dp, so 25 px at
    // density 2 gives 13.
    return (this / scale + 0.5f).toInt().toFloat()
}

fun Int.getPx2dp():Float {
    return this.toFloat().getPx2dp()
}

fun Float.getPx2sp():Float {
    val scale = BaseApp.instance.resources.displayMetrics.scaledDensity
    return (this / scale + 0.5f)
}

fun Int.getPx2sp():Float {
    return this.toFloat().getPx2sp()
}

/**
 * Same lookup as [getDp]: 12.dp reads dimen sm_px_12.
 */
val Int.dp: Float
    @JvmName("dp") get() = getDp()

/**
 * Plain-call form of [Int.getDp], e.g. getDp(16).
 */
@JvmName("getDpOf")
fun getDp(px: Int): Float = getId(px)
