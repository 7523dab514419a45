/*
 * Report values whose defaults make omitted fields read as zero, false or empty.
 */
package com.elletor.common.bean

data class GameReportBean(
    val calorie: Int = 0,
    val finishOrNot: Boolean = false,
    val planName: String = "",
    val result: Boolean = false,
    val second: Int = 0
)
