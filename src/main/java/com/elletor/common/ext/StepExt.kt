/*
 * Converts a step count to distance and calories using the fixed height and weight values declared
 * at file level.
 */
package com.elletor.common.ext

private val height = 170
private val weight = 75.0f

/**
 * 计算行走距离（km）
 * 一步长度 = 身高(cm) * 系数 0.39
 */
fun Int.stepToKm(): Double {
    // A step is height * 0.39 cm, and dividing by 100000 turns cm into km, so 1000 steps give 1000
    // * 170 * 0.39 / 100000 = 0.663 km.
    return (this.toFloat() * height * 0.39 / 100000).toDouble()
}

fun Int.stepToKcalDouble(): Double {
    return this.stepToKm() * weight
}

fun Long.kgToKCal(): Float {
    return (1.7 * weight * this / 1000).toFloat()
}

@JvmName("kgToKCalOf")
fun kgToKCal(time: Long): Float = time.kgToKCal()
