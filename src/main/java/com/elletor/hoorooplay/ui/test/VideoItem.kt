/*
 * Holds one feed entry; only isPlaying can change after creation.
 */
package com.elletor.hoorooplay.ui.test

data class VideoItem(
    val id: String,
    val title: String,
    val videoUrl: String,
    var isPlaying: Boolean = false
)
