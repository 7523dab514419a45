/*
 * Pairs a required ExoPlayer with an optional PlayerView; both fields can be reassigned.
 */
package com.elletor.common.bean

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

data class HoorooPlayerTag(
    var player: ExoPlayer,
    var view: PlayerView?,
)
