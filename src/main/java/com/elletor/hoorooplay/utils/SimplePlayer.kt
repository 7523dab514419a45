/*
 * Wraps a lazily built ExoPlayer and mirrors its callbacks into a PlayerState field that the
 * is-checks read. The internal listener is registered when the player is first built, on first use
 * of player, play, stop, pause or the listener methods. The state then follows playback-state,
 * error and is-playing callbacks, with PLAYING turning into PAUSED only when playback stops while
 * PLAYING. release detaches that listener and resets the state to IDLE.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class SimplePlayer(val context: Context) {
    /**
     * Starts as IDLE before the player exists; written only by the listener and by release.
     */
    private var _currentState = PlayerState.IDLE

    // 监听器实现
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            _currentState = when (playbackState) {
                Player.STATE_IDLE -> PlayerState.IDLE
                Player.STATE_BUFFERING -> PlayerState.BUFFERING
                Player.STATE_READY -> PlayerState.READY
                Player.STATE_ENDED -> PlayerState.ENDED
                else -> PlayerState.IDLE
            }

        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            _currentState = PlayerState.ERROR
        }

        // A false value maps to PAUSED only from PLAYING, so it does not overwrite BUFFERING,
        // ENDED or ERROR set by the other callbacks.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                _currentState = PlayerState.PLAYING
            } else {
                if (_currentState == PlayerState.PLAYING && !isPlaying) {
                    _currentState = PlayerState.PAUSED
                }
            }
        }
    }

    private val _exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            // Playback does not start on its own after preparing; play must be called.
            playWhenReady = false
            addListener(playerListener)
        }
    }
    val currentState: PlayerState
        get() = _currentState


    fun isIdle(): Boolean = _currentState == PlayerState.IDLE
    fun isBuffering(): Boolean = _currentState == PlayerState.BUFFERING
    fun isPreparing(): Boolean = _currentState == PlayerState.PREPARING
    fun isReady(): Boolean = _currentState == PlayerState.READY
    fun isPlaying(): Boolean = _currentState == PlayerState.PLAYING
    fun isPaused(): Boolean = _currentState == PlayerState.PAUSED
    fun isEnded(): Boolean = _currentState == PlayerState.ENDED
    fun isError(): Boolean = _currentState == PlayerState.ERROR

    fun release() {
        // The listener is removed before release so that later callbacks cannot change the IDLE
        // state set below.
        _exoPlayer.removeListener(playerListener)
        _exoPlayer.release()
        _currentState = PlayerState.IDLE
    }

    fun addListener(listener: Player.Listener) {
        _exoPlayer.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        _exoPlayer.removeListener(listener)
    }


    val player: ExoPlayer
        get() = _exoPlayer

    fun stop() {
        _exoPlayer.stop()
    }

    fun pause() {
        // Acts only when the tracked state is PLAYING, so a pause call in any other state, such as
        // BUFFERING, is ignored.
        if(isPlaying()) {
            _exoPlayer.pause()
        }
    }

    fun play() {
        _exoPlayer.play()

    }
}
