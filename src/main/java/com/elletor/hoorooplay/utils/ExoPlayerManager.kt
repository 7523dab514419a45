/*
 * Keeps one shared SimplePlayer and moves it between PlayerViews. Callers bind a view with
 * bindToPlayerView or intentViewBind, then load media with prepareNewVideo. The shared player,
 * bound view and listener are cleared together by releasePlayer, and the pause, play and toggle
 * calls do nothing while no player exists.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView

import com.elletor.common.ext.logE

object ExoPlayerManager {
    @Volatile
    private var simplePlayer: SimplePlayer? = null
    private var currentMediaSource: MediaSource? = null
    private var lastPlayerView: PlayerView?= null
    private var playListener: Player.Listener? = null
    /**
     * Creates the player lazily on first call and returns that same instance until releasePlayer
     * sets it back to null.
     */
    fun getPlayer(context: Context): SimplePlayer {
        if (simplePlayer == null) {
            synchronized(ExoPlayerManager::class.java) {
                simplePlayer = SimplePlayer(context)
            }
        }
        return simplePlayer!!
    }

    /**
     * Media is still set and prepared when no view is bound; only an error is logged.
     */
    fun prepareNewVideo(context: Context, videoUri: Uri, playWhenReady: Boolean = false) {
        if (lastPlayerView == null){
            logE("请使用bindToPlayerView绑定playView")
        }
        val player = getPlayer(context)
        // 停止并清理旧资源
        player.stop()
        // 设置新的媒体源
        player.player.setMediaItem(MediaItem.fromUri(videoUri))
        // 准备播放器并按需播放
        player.player.prepare()
        player.player.setPlayWhenReady(playWhenReady)
    }
    /**
     * Same steps as the Uri overload, taking the media location as a string.
     */
    fun prepareNewVideo(context: Context, videoUri: String, playWhenReady: Boolean = false) {
        if (lastPlayerView == null){
            logE("请使用bindToPlayerView绑定playView")
        }
        val player = getPlayer(context)
        // 停止并清理旧资源
        player.stop()
        // 设置新的媒体源
        player.player.setMediaItem(MediaItem.fromUri(videoUri))
        // 准备播放器并按需播放
        player.player.prepare()
        player.player.setPlayWhenReady(playWhenReady)
    }
    fun bindToPlayerView(context: Context,playerView: PlayerView,playListener:  Player.Listener? = null): ExoPlayer {
        val player = getPlayer(context)
        // The previously stored listener is removed before the new one is added, so rebinding
        // keeps at most one listener from here.
        this.playListener?.let {  player.removeListener(it) }
        playListener?.let {
            player.addListener(it);
            this.playListener = playListener;
        }
        // Detaching the old view first leaves only one PlayerView attached to the shared player.
        this.lastPlayerView?.player = null;
        this.lastPlayerView = null;
        playerView.setPlayer(player.player);
        this.lastPlayerView = playerView;
        return player.player;
    }
    fun intentViewBind(context: Context,playerView: PlayerView): ExoPlayer {
        val player = getPlayer(context)
        this.lastPlayerView?.player = null;
        this.lastPlayerView = null;
        // When playback has ended, the position is moved to the duration before the new view is
        // attached.
        if (player.isEnded()) {
            player.player.seekTo(player.player.duration)
        }
        playerView.setPlayer(player.player);
        this.lastPlayerView = playerView;
        return player.player;
    }
    fun releasePlayer() {
        simplePlayer?.let {
            it.stop()
            it.release()
            simplePlayer = null
            currentMediaSource = null
        }
        playListener = null
        lastPlayerView?.player = null
        lastPlayerView = null
    }

    fun pause(){
        simplePlayer?.pause()
    }
    fun play(){
        simplePlayer?.play()
    }
    fun isPlaying():Boolean{
       return simplePlayer?.isPlaying() ?: false
    }
    fun togglePlayPause(){
        simplePlayer?.let {
            if (it.isPlaying()){
                it.pause()
            }else{
                it.play()
            }
        }
    }
}
