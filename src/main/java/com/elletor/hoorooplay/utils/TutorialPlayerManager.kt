/*
 * Hands out ExoPlayer instances keyed by video id from a pool capped at one player, builds cached
 * media sources, keeps each video's last position and runs a preload queue that loads one task at
 * a time. getPlayer binds an id to a pooled player; when the pool is full it takes over the oldest
 * player, saves the old id's position and unbinds that id. preparePlayer and startPreload both
 * load media from createMediaSource into that player. The preload queue advances from inside
 * player listener callbacks: on READY, or after the retry limit, the head task is dropped and the
 * next one started.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.elletor.hoorooplay.base.App
import com.elletor.hoorooplay.widget.RoundPlayerView
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The private constructor plus getInstance make this a process-wide singleton built on the App
 * context.
 */
class TutorialPlayerManager private constructor(context: Context) : Player.Listener {
    private val context: Context = context.applicationContext
    /**
     * Read only in onPlaybackStateChanged: while true, any player prepared through preparePlayer
     * that reaches READY causes every bound player to pause.
     */
    var isPause = false
    companion object {
        @Volatile
        private var instance: TutorialPlayerManager? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each building a manager.
         */
        fun getInstance(): TutorialPlayerManager {
            return instance ?: synchronized(this) {
                instance ?: TutorialPlayerManager(App.getInstance()).also { instance = it }
            }
        }
    }

    // ====== 播放器池 ======
    private val playerPool = mutableListOf<ExoPlayer>()
    /**
     * With a limit of 1, each request for an unbound id takes over the single player, so at most
     * one video id is bound at any time.
     */
    private val maxPlayerCount = 1

    // ====== 传入id，播放哪个视频 ======
    private val videoPlayerMap = ConcurrentHashMap<String, ExoPlayer>()
    /**
     * The reverse map lets getPlayer find which id to unbind and whose position to save when it
     * takes over a player.
     */
    private val playerVideoMap = ConcurrentHashMap<ExoPlayer, String>()

    // ====== 传入id，记录对应视频的播放进度 ======
    private val videoProgressMap = ConcurrentHashMap<String, Long>()

    // ====== 预加载队列 ======
    private val preloadQueue = mutableListOf<PreloadTask>()
    /**
     * Guards preloadQueue in addPreloadTask, startPreload and cancelPreload.
     */
    private val preloadLock = Any()
    /**
     * retryCount counts failed attempts for the task; isPreloading marks the head task as already
     * loading, so repeated startPreload calls return early.
     */
    data class PreloadTask(
        val videoId: String,
        val url: String,
        var retryCount: Int = 0,
        var isPreloading: Boolean = false
    )

    // ====== 预加载监听器（让外部感知预加载状态） ======
    interface PreloadListener {
        fun onPreloadStart(videoId: String)
        fun onPreloadProgress(videoId: String, progress: Float)
        fun onPreloadComplete(videoId: String)
        fun onPreloadError(videoId: String, error: Throwable)
    }
    /**
     * Notified from the listener built in startPreload; releaseAll empties it.
     */
    private val preloadListeners = mutableListOf<PreloadListener>()
    fun addPreloadListener(listener: PreloadListener) {
        preloadListeners.add(listener)
    }
    fun removePreloadListener(listener: PreloadListener) {
        preloadListeners.remove(listener)
    }

    // ====== 配置 ======
    private val maxRetryCount = 3      // 重试次数

    // ====== 缓存 ======
    private val playerCache = SimpleCache(
        File(context.cacheDir, "video_cache_tutorial"),
        LeastRecentlyUsedCacheEvictor(8L * 1024 * 1024 * 1024),
        StandaloneDatabaseProvider(context)
    )

    // ====== 网络 ======
    private val okhttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Upstream network source that createMediaSource wraps in the cache layer.
     */
    private val dataSourceFactory = OkHttpDataSource.Factory(okhttpClient)

    /**
     * 获取播放器
     */
    fun getPlayer(videoId: String): ExoPlayer {
        // 已有播放器，直接返回
        videoPlayerMap[videoId]?.let { return it }

        // 播放池有空闲
        val player = synchronized(playerPool) {
            // Below the limit, a fresh player is built and added to the pool.
            if (playerPool.size < maxPlayerCount) {
                ExoPlayer.Builder(context).build().also { playerPool.add(it) }
            } else {
                // 复用最老的
                val oldPlayer = playerPool.removeAt(0)
                // Example: "A" is bound and getPlayer("B") is called at 12000 ms; A's position
                // 12000 is saved and A is unbound, so a later preparePlayer("A") resumes at 12000
                // by default.
                playerVideoMap[oldPlayer]?.let {
                    saveProgress(it, oldPlayer.currentPosition)
                    videoPlayerMap.remove(it)
                }
                // Dropping the old media leaves an empty player for the caller to load.
                oldPlayer.stop()
                oldPlayer.clearMediaItems()
                playerPool.add(oldPlayer)
                oldPlayer
            }
        }

        // The reused player goes back to the end of playerPool, so the pool never grows beyond
        // maxPlayerCount.
        videoPlayerMap[videoId] = player
        playerVideoMap[player] = videoId
        return player
    }

    /**
     * 准备播放器
     */
    fun preparePlayer(
        videoId: String,
        url: String,
        position: Long = getProgress(videoId),
        isPlay: Boolean = false
    ) {
        // The default position is read from videoProgressMap at call time, and is 0 for an id
        // never saved.
        val player = getPlayer(videoId)
        val mediaSource = createMediaSource(url)
        // Removing first keeps the manager from being registered twice when the same player is
        // prepared again.
        player.removeListener(this)
        player.addListener(this)
        player.setMediaSource(mediaSource)
        player.prepare()
        player.seekTo(position)
        if (isPlay) {
            player.play()
        }
    }

    /**
     * 添加预加载
     */
    fun addPreloadTask(videoId: String, url: String) {
        synchronized(preloadLock) {
            // A duplicate is detected by id only, so a second call with the same id but a
            // different url is ignored.
            if (preloadQueue.any { it.videoId == videoId }) return

            preloadQueue.add(PreloadTask(videoId, url))
            // Only a task added to an empty queue starts the chain; later tasks wait until the
            // READY or give-up branches call startPreload.
            if (preloadQueue.size == 1) {
                startPreload()
            }
        }
    }

    /**
     * 播放视频，暂停其它视频
     */
    fun startPlayByID(videoId: String){
        val player = getPlayer(videoId)
        videoPlayerMap.forEach {
            if (it.key != videoId) {
                it.value.pause()
            }
        }
        player.play()
    }

    /**
     * 开始预加载当前队列的第一个视频
     */
    private fun startPreload() {
        synchronized(preloadLock) {
            if (preloadQueue.isEmpty()) return
            val task = preloadQueue.first()
            // A head task that is already loading must not get a second listener or a second
            // prepare.
            if (task.isPreloading) return
            task.isPreloading = true
            // With one pooled player, this takes the player from whatever video was bound, saving
            // that video's position.
            val player = getPlayer(task.videoId)
            // 通知监听器：预加载开始
            preloadListeners.forEach {
                it.onPreloadStart(task.videoId) 
            }
            // 监听预加载进度
            val listener = object : Player.Listener {
                // The STATE_ENDED branch is invoked directly, not through a real end of playback.
                override fun onPlayerError(error: PlaybackException) {
                    // An error counts as a failed attempt, handled like ENDED.
                    onPlaybackStateChanged(Player.STATE_ENDED)
                }

                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_BUFFERING -> {
                            // 通知监听器：预加载进度更新
                            val progress = player.bufferedPercentage / 100f
                            preloadListeners.forEach {
                                it.onPreloadProgress(task.videoId, progress) 
                            }
                        }
                        Player.STATE_READY -> {
                            // 预加载完成
                            player.removeListener(this)
                            // Runs on the player's callback thread without preloadLock; only this
                            // task is removed, as cancel or releaseAll may have changed the queue.
                            preloadQueue.removeAll { it === task }
                            task.isPreloading = false
                            // 通知监听器：预加载完成
                            preloadListeners.forEach {
                                it.onPreloadComplete(task.videoId) 
                            }
                            // startPreload takes preloadLock itself, so calling it from this
                            // callback is allowed.
                            if (preloadQueue.isNotEmpty()) {
                                startPreload()
                            }
                        }

                        Player.STATE_ENDED -> {
                            // 预加载失败，准备重试
                            player.removeListener(this)
                            // Attempts with retryCount 0, 1 and 2 are retried, and the task is
                            // dropped once retryCount reaches 3, giving up to four loads in all.
                            if (task.retryCount < maxRetryCount) {
                                task.retryCount++
                                task.isPreloading = false
                                // The task stays in the queue with isPreloading cleared, so
                                // startPreload picks it up again as the head and reloads it.
                                startPreload()
                            } else {
                                // 放弃预加载
                                preloadQueue.removeAll { it === task }
                                task.isPreloading = false

                                // 通知监听器：预加载失败
                                preloadListeners.forEach {
                                    it.onPreloadError(
                                        task.videoId,
                                        Exception("Preload failed after $maxRetryCount retries")
                                    ) 
                                }
                                if (preloadQueue.isNotEmpty()) {
                                    startPreload()
                                }
                            }
                        }
                    }
                }
            }
            // The media is prepared without play, so the player only buffers.
            player.addListener(listener)

            val mediaSource = createMediaSource(task.url)
            player.setMediaSource(mediaSource)
            player.prepare()
        }
    }

    /**
     * 取消预加载
     */
    fun cancelPreload(videoId: String) {
        synchronized(preloadLock) {
            // Removes every queued task with that id; the player and any listener already attached
            // are left as they are.
            preloadQueue.removeAll { it.videoId == videoId }
        }
    }

    // ====== 媒体源构建（带缓存） ======
    private fun createMediaSource(videoUrl: String): MediaSource {
        val mediaItem = MediaItem.fromUri(videoUrl)
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // The choice is made by suffix alone: ".../a.m3u8" uses HLS, while anything else,
        // including ".../a.m3u8?x=1", is progressive.
        return if (videoUrl.endsWith(".m3u8")) {
            HlsMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    /**
     * 进度保存
     */
    fun saveProgress(videoId: String, position: Long) {
        videoProgressMap[videoId] = position
    }

    /**
     * 获取进度
     */
    fun getProgress(videoId: String): Long {
        return videoProgressMap[videoId] ?: 0L
    }

    /**
     * 释放播放器
     */
    fun releasePlayer(videoId: String) {
        // Unbinds the id and saves its position, but the player stays in the pool, unreleased, for
        // the next getPlayer.
        videoPlayerMap[videoId]?.let { player ->
            saveProgress(videoId, player.currentPosition)
            playerVideoMap.remove(player)
            videoPlayerMap.remove(videoId)
        }
    }

    fun pauseAllPlayer() {
        // runCatching swallows any exception thrown while iterating or pausing.
        runCatching {
            videoPlayerMap.forEach { (t, u) ->
                u.pause()
            }
        }
    }

    fun resumePlayer() {
        runCatching {
            videoPlayerMap.forEach { (t, u) ->
                u.play()
            }
        }
    }

    fun muteAllPlayer() {
        runCatching {
            videoPlayerMap.forEach { entry ->
                entry.value.volume = 0f
            }
        }
    }

    fun releaseAll() {
        // Positions are saved before the maps are cleared so that getProgress still returns them
        // afterwards.
        videoPlayerMap.forEach { (videoId, player) ->
            saveProgress(videoId, player.currentPosition)
        }
        videoPlayerMap.clear()
        playerVideoMap.clear()
        preloadQueue.clear()
        preloadListeners.clear()
        // With the pool emptied, the next getPlayer builds a new player.
        playerPool.forEach { it.release() }
        playerPool.clear()
    }

    fun destroy() {
        releaseAll()
        // Clearing the instance lets getInstance build a new manager; the old SimpleCache is
        // released first so its folder is free.
        playerCache.release()
        instance = null
    }

    /**
     * Receives events from every player this manager registered with in preparePlayer.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (Player.STATE_READY == playbackState) {
            // 播放器准备好时，如果是暂停状态，则暂停播放
            if (isPause) {
                // Pauses every bound player, not only the one that became ready.
                pauseAllPlayer()
            }
        }
    }
}
