/*
 * Wraps one ExoPlayer that loops a single media item and shows it in a PlayerView. Call
 * preparePlayer before play. Release detaches the view and frees the player, after which this
 * helper can't play again.
 */
package com.elletor.hoorooplay.ui.test

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class VideoPlayerHelper(context: Context) {
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    private var playerView: PlayerView? = null

    init {
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE // 设置循环播放
    }

    /**
     * Each call replaces the earlier media item, and the view is kept so that release can detach
     * it.
     */
    fun preparePlayer(url: String, playerView: PlayerView) {
        this.playerView = playerView
        playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    fun play() {
        exoPlayer.play()
    }

    fun pause() {
        exoPlayer.pause()
    }

    fun release() {
        // The view is detached before release so it stops holding a player that has been freed.
        playerView?.player = null
        exoPlayer.release()
    }
}
