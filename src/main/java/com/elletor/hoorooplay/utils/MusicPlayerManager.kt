/*
 * Keeps a singleton pool of ExoPlayer instances, binds them to video ids, and plays, pauses,
 * preloads and releases them by id. Two concurrent maps link ids and players in both directions,
 * and a progress map keeps each id's position when its player is recycled or released. Preload
 * tasks wait in a queue under preloadLock and run one at a time. Each task's player listener
 * starts the next task when the player is ready, or retries when it ends or fails. Every media
 * source reads through an LRU SimpleCache in the app cache folder, backed by OkHttp.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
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
 * Implements Player.Listener so preparePlayer can attach the manager itself to a player, which
 * lets isPause take effect in onPlaybackStateChanged.
 */
class MusicPlayerManager private constructor(context: Context):
    Player.Listener {
    companion object {
        /**
         * Volatile plus the second null check inside synchronized gives double-checked locking, so
         * concurrent first calls build only one manager.
         */
        @Volatile
        private var instance: MusicPlayerManager? = null
        fun getInstance(): MusicPlayerManager {
            return instance ?: synchronized(this) {
                instance ?: MusicPlayerManager(App.getInstance()).also { instance = it }
            }
        }
    }

    /**
     * Keeping the application context means the singleton never holds on to an Activity.
     */
    private val context: Context = context.applicationContext
    // 播放器列表（复用池）
    private val playerPool = mutableListOf<ExoPlayer>()
    // 最大播放器数量
    private val maxPlayerCount = 1
    // 视频ID到播放器的映射
    private val videoPlayerMap = ConcurrentHashMap<String, ExoPlayer>()
    // 播放器到视频ID的映射
    private val playerVideoMap = ConcurrentHashMap<ExoPlayer, String>()
    // 视频进度缓存（视频ID -> 播放位置）
    private val videoProgressMap = ConcurrentHashMap<String, Long>()
    // 预加载队列
    private val preloadQueue = mutableListOf<PreloadTask>()
    // 预加载锁
    private val preloadLock = Any()
    // 预加载监听器列表
    private val preloadListeners = mutableListOf<PreloadListener>()
    // 最大重试次数
    private val maxRetryCount = 3

    // 预加载任务数据类
    data class PreloadTask(
        val videoId: String,
        val url: String,
        var retryCount: Int = 0,
        var isPreloading: Boolean = false
    )

    // 预加载监听器接口
    interface PreloadListener {
        fun onPreloadStart(videoId: String)
        /**
         * progress is bufferedPercentage divided by 100, so it ranges from 0 to 1.
         */
        fun onPreloadProgress(videoId: String, progress: Float)
        fun onPreloadComplete(videoId: String)
        fun onPreloadError(videoId: String, error: Throwable)
    }

    // 添加预加载监听器
    fun addPreloadListener(listener: PreloadListener) {
        preloadListeners.add(listener)
    }

    // 移除预加载监听器
    fun removePreloadListener(listener: PreloadListener) {
        preloadListeners.remove(listener)
    }

    // 创建/复用播放器
    fun getPlayer(videoId: String): ExoPlayer {
        // 已有播放器，直接返回
        videoPlayerMap[videoId]?.let { return it }

        // 从池中获取或创建新的
        val player = synchronized(playerPool) {
            // With maxPlayerCount at 1, only the first call builds a player, and every later new
            // id takes the else branch and recycles that same player.
            if (playerPool.size < maxPlayerCount) {
                ExoPlayer.Builder(context).build().also { playerPool.add(it) }
            } else {
                // 复用池中最早的播放器
                playerPool.removeAt(0).also { player ->
                    // 清理旧播放器的状态
                    playerVideoMap[player]?.let { oldVideoId ->
                        videoProgressMap[oldVideoId] = player.currentPosition
                        videoPlayerMap.remove(oldVideoId)
                    }
                    // Stopping and clearing the media items keeps the previous id's media from
                    // playing under the new id.
                    player.stop()
                    player.clearMediaItems()
                    // 放回池尾，保证池中的播放器都能被释放
                    playerPool.add(player)
                }
            }
        }

        // 绑定视频ID和播放器
        videoPlayerMap[videoId] = player
        // Both directions are written so recycling can find a player's old id and releasePlayer
        // can find an id's player.
        playerVideoMap[player] = videoId
        return player
    }

    // 添加预加载任务
    fun addPreloadTask(videoId: String, url: String) {
        // This is the same lock that startPreload and cancelPreload use, so queue edits and the
        // check for an in-flight task do not interleave.
        synchronized(preloadLock) {
            // 如果已经有预加载任务，不再添加
            if (preloadQueue.any { it.videoId == videoId }) {
                // A repeated id is ignored even if its url differs.
                return
            }
            // 添加预加载任务
            val task = PreloadTask(videoId, url)
            preloadQueue.add(task)
            // 如果队列只有一个任务，启动预加载处理
            if (preloadQueue.size == 1) {
                startPreload()
            }

        }
    }

    /**
     * 播放指定id 其他都暂停
     * */
    fun startPlayByID(videoId: String) {
        // getPlayer may first recycle the player from another id, and only ids still in
        // videoPlayerMap are paused.
        val player = getPlayer(videoId)
        videoPlayerMap.forEach {
            val key = it.key
            val value = it.value
            if (key != videoId) {
                value.pause()
            }
        }
        player.play()
    }

    /**
     * Only the head of the queue is handled, and a head already marked isPreloading returns early,
     * so at most one task loads at a time.
     */
    private fun startPreload() {
        synchronized(preloadLock) {
            if (preloadQueue.isEmpty()) return

            val task = preloadQueue.first()
            if (task.isPreloading) return

            task.isPreloading = true

            // Preloading binds the task's id through getPlayer, so with one pooled player it takes
            // the player away from whatever id held it.
            val player = getPlayer(task.videoId)
            // 通知预加载开始
            preloadListeners.forEach { listener ->
                listener.onPreloadStart(task.videoId)
            }

            // 添加进度监听器
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            // 计算缓冲进度
                            val progress = player.bufferedPercentage / 100f
                            preloadListeners.forEach { listener ->
                                listener.onPreloadProgress(task.videoId, progress)
                            }
                        }
                        Player.STATE_READY -> {
                            // 预加载完成
                            player.removeListener(this)
                            // Only this task is removed, because the queue may have been changed in
                            // the meantime, for example by cancelPreload or releaseAll.
                            preloadQueue.removeAll { it === task }
                            task.isPreloading = false
                            preloadListeners.forEach { listener ->
                                listener.onPreloadComplete(task.videoId)
                            }
                            // 处理下一个预加载任务
                            if (preloadQueue.isNotEmpty()) {
                                // This runs from a player callback and takes preloadLock again
                                // inside startPreload.
                                startPreload()
                            }
                        }
                        Player.STATE_ENDED -> {
                            // 未达到就绪状态就结束，按失败处理
                            player.removeListener(this)
                            // With maxRetryCount 3, the counts 0, 1 and 2 retry, and the error is
                            // reported when the count is 3. That is four attempts in all. A retry
                            // goes through startPreload, which loads the queue head, and the head
                            // is this task unless the queue changed.
                            if (task.retryCount < maxRetryCount) {
                                task.retryCount++
                                task.isPreloading = false
                                // 重试
                                startPreload()
                            } else {
                                // Dropping the failed task lets the next task start.
                                preloadQueue.removeAll { it === task }
                                task.isPreloading = false
                                preloadListeners.forEach { listener ->
                                    listener.onPreloadError(task.videoId, Exception("Preload failed after $maxRetryCount retries"))
                                }
                                // 处理下一个预加载任务
                                if (preloadQueue.isNotEmpty()) {
                                    startPreload()
                                }
                            }
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // A failed load leaves the player idle, so it takes the same retry path.
                    onPlaybackStateChanged(Player.STATE_ENDED)
                }
            })

            // 设置媒体源并开始加载
            player.setMediaSource(createMediaSource(task.url))
            // prepare without play only buffers, so the player moves through BUFFERING to READY,
            // or ends or fails.
            player.prepare()
        }
    }

    // 取消预加载
    fun cancelPreload(videoId: String) {
        synchronized(preloadLock) {
            // Removing a task that is already loading does not stop its player. Its listener still
            // fires, and the identity-based removeAll then has nothing to remove.
            preloadQueue.removeAll { it.videoId == videoId }
        }
    }

    /**
     * position is a default argument, so getProgress runs at call time and returns the latest
     * saved position for the id.
     */
    fun preparePlayer(
        videoId: String,
        url: String,
        position: Long = getProgress(videoId),
        isPlay: Boolean = false
    ) {
        val player = getPlayer(videoId)
        val mediaSource = createMediaSource(url)
        // Removing before adding keeps the manager registered once, even when the same player is
        // prepared many times.
        player.removeListener(this)
        player.addListener(this)
        player.setMediaSource(mediaSource)
        player.prepare()
        // The seek comes after prepare, and the player applies it once the media is loaded.
        player.seekTo(position)
        if (isPlay) {
            player.play()
        }
    }

    private val dataSourceFactory: DataSource.Factory
    private val playerCache: Cache
    /**
     * Kotlin runs this block after the property initializers above it, so playerCache and
     * dataSourceFactory are set before any method can call createMediaSource.
     */
    init {
        val cacheDir = File(context.cacheDir, "video_cache_music")
        val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
        // This is 8 GiB, the size at which the evictor starts removing the least recently used
        // cache content.
        val cacheSize = 8L * 1024 * 1024 * 1024
        val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
        // Media3 lets only one SimpleCache use a folder at a time. Here the singleton owns this
        // cache until destroy releases it.
        playerCache = SimpleCache(cacheDir, evictor, databaseProvider)
        // 创建 OkHttpClient
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        // Connect, read and write each time out after 30 seconds.
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
        dataSourceFactory = okHttpDataSourceFactory
    }

    private fun createMediaSource(url: String): MediaSource {
        val mediaItem = MediaItem.fromUri(url)
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads go straight to the network after a cache error,
        // so playback does not fail with it.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(
                dataSourceFactory
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // The check is a plain suffix test, so a URL such as x.m3u8?t=1 is built as progressive
        // media.
        return if (url.endsWith(".m3u8")) {
            // HLS视频
            HlsMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        } else {
            // 普通渐进式媒体
            ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    // 保存视频进度
    fun saveProgress(videoId: String, position: Long) {
        videoProgressMap[videoId] = position
    }

    // 获取视频进度
    fun getProgress(videoId: String): Long {
        // An id with no saved position starts at 0.
        return videoProgressMap[videoId] ?: 0L
    }

    // 释放播放器
    fun releasePlayer(videoId: String) {
        // Only the mappings are dropped. The ExoPlayer stays in playerPool and can be bound to
        // another id later.
        videoPlayerMap[videoId]?.let { player ->
            // 保存进度
            saveProgress(videoId, player.currentPosition)
            // 解绑映射
            playerVideoMap.remove(player)
            videoPlayerMap.remove(videoId)
        }
    }

    // 暂停所有播放器
    fun pauseAllPlayer() {
        // runCatching discards any exception thrown while pausing, and the players after the
        // failing one are then skipped.
        runCatching {
            videoPlayerMap.forEach {
                it.value.pause()
            }
        }
    }

    // 恢复所有播放器
    fun resumePlayer() {
        runCatching {
            videoPlayerMap.forEach {
                it.value.play()
            }
        }
    }

    // 静音所有播放器
    fun muteAllPlayer() {
        runCatching {
            videoPlayerMap.entries.forEach {
                it.value.volume = 0f
            }
        }
    }

    // 释放所有播放器
    fun releaseAll() {
        // 保存所有进度
        videoPlayerMap.forEach { (videoId, player) ->
            saveProgress(videoId, player.currentPosition)
        }
        // 清空映射
        videoPlayerMap.clear()
        playerVideoMap.clear()
        // Progress is saved first because currentPosition needs the players before they are
        // released.
        preloadQueue.clear()
        preloadListeners.clear()
        // 释放播放器
        playerPool.forEach { it.release() }
        // With the pool empty, the next getPlayer builds a fresh ExoPlayer.
        playerPool.clear()
    }

    // 销毁
    fun destroy() {
        releaseAll()
        playerCache.release()
        // After this, getInstance builds a new manager, with a new cache and a new pool.
        instance = null
    }

    /**
     * isPause is read in onPlaybackStateChanged, so players prepared while it is true are paused
     * again as soon as they become ready.
     */
    var isPause = false
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Only players passed through preparePlayer report here. Reaching READY then pauses every
        // bound player, not just the one that became ready.
        if (Player.STATE_READY == playbackState && isPause) {
            pauseAllPlayer()
        }
    }

}
