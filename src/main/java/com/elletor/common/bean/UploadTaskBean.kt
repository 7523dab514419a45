/*
 * Holds one upload task's id, two video URLs, score, alert state and timestamps.
 */
package com.elletor.common.bean

data class UploadTaskBean(
    val alertState: Int = 0,
    val createdTime: String = "",
    val id: Int = 0,
    val lastUpdatedTime: String = "",
    val score: String = "",
    val secondVideoUrl: String = "",
    val videoUrl: String = "",
)
