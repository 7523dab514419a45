/*
 * Keeps up to three ExoPlayer instances shared among video IDs. Each ID is bound to a player, and
 * when a fourth player is needed the player at the front of the pool is reused. Each ID's playback
 * position is remembered, so a recycled or released video can resume. Media is read through an LRU
 * disk cache layered over an OkHttp source. Preloading is a queue served one task at a time: each
 * task's player listener moves on to the next task once it is READY or has used up its retries.
 * getInstance provides the single instance, and destroy tears it down.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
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

class PlayerManager private constructor(context: Context) {

    private val context: Context = context.applicationContext
    /**
     * Players in the order they were created or last reassigned; getPlayer takes the oldest from
     * index 0 and appends it again, so reuse goes round in turn.
     */
    private val playerPool = mutableListOf<ExoPlayer>()
    private val maxPlayerCount = 3

    /**
     * videoPlayerMap and playerVideoMap are kept as inverse views of the same bindings; getPlayer,
     * releasePlayer and releaseAll update both together.
     */
    private val videoPlayerMap = ConcurrentHashMap<String, ExoPlayer>()
    private val playerVideoMap = ConcurrentHashMap<ExoPlayer, String>()
    /**
     * Not cleared by releasePlayer or releaseAll, so positions outlive the players that recorded
     * them.
     */
    private val videoProgressMap = ConcurrentHashMap<String, Long>()

    /**
     * One queued preload; isPreloading stops startPreload from preparing the head task twice, and
     * retryCount counts failed attempts.
     */
    data class PreloadTask(
        val videoId: String,
        val url: String,
        var retryCount: Int = 0,
        var isPreloading: Boolean = false
    )

    private val preloadQueue = mutableListOf<PreloadTask>()
    private val preloadLock = Any()
    private val preloadListeners = mutableListOf<PreloadListener>()
    private val maxRetryCount = 3
    /**
     * The cache holds up to 8 GiB (8 × 1024³ bytes) in the app cache directory, evicting the least
     * recently used data beyond that; destroy releases it.
     */
    private val playerCache: Cache = SimpleCache(
        File(context.cacheDir, "video_cache_other"),
        LeastRecentlyUsedCacheEvictor(8L * 1024 * 1024 * 1024),
        StandaloneDatabaseProvider(context)
    )

    // 支持HTTPS的OkHttp数据源工厂
    private val dataSourceFactory: DataSource.Factory = run {
        // Every request through the cache goes upstream through this client, with 30-second
        // connect, read and write timeouts.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        OkHttpDataSource.Factory(okHttpClient)
    }

    interface PreloadListener {
        fun onPreloadStart(videoId: String)
        fun onPreloadProgress(videoId: String, progress: Float)
        fun onPreloadComplete(videoId: String)
        fun onPreloadError(videoId: String, error: Throwable)
    }

    fun addPreloadListener(listener: PreloadListener) {
        preloadListeners.add(listener)
    }

    fun removePreloadListener(listener: PreloadListener) {
        preloadListeners.remove(listener)
    }

    /**
     * Example: A, B and C create players P1, P2 and P3. D then takes P1, saves A's position and
     * unbinds A, leaving the pool as [P2, P3, P1]. An ID that is already bound returns its player
     * without changing the pool order.
     */
    fun getPlayer(videoId: String): ExoPlayer {
        return videoPlayerMap[videoId] ?: synchronized(playerPool) {
            if (playerPool.size < maxPlayerCount) {
                val newPlayer = ExoPlayer.Builder(context).build()
                playerPool.add(newPlayer)
                newPlayer
            } else {
                val freePlayer = playerPool.removeAt(0)
                // 保存旧视频的进度并解除映射
                playerVideoMap[freePlayer]?.let { oldVideoId ->
                    saveProgress(oldVideoId, freePlayer.currentPosition)
                    videoPlayerMap.remove(oldVideoId)
                }
                // Stopping and clearing media gives the new ID an empty player; the caller must
                // set a source again, as preparePlayer does.
                freePlayer.stop()
                freePlayer.clearMediaItems()
                playerPool.add(freePlayer)
                freePlayer
            }
        }.also { player ->
            videoPlayerMap[videoId] = player
            playerVideoMap[player] = videoId
        }
    }

    /**
     * The default position is read from videoProgressMap at call time. The seek is issued after
     * prepare, so a video recycled away earlier resumes where it was saved, or at 0 if nothing was
     * saved.
     */
    fun preparePlayer(videoId: String, url: String, position: Long = getProgress(videoId), isPlay: Boolean = false) {
        getPlayer(videoId).apply {
            setMediaSource(createMediaSource(url))
            prepare()
            seekTo(position)
            if (isPlay) {
                play()
            }
        }
    }

    fun addPreloadTask(videoId: String, url: String) {
        synchronized(preloadLock) {
            // Duplicate IDs are ignored. Only the call that takes the queue from empty to one task
            // starts preloading; later tasks are started by the listener chain in startPreload.
            if (!preloadQueue.any { it.videoId == videoId }) {
                preloadQueue.add(PreloadTask(videoId, url))
                if (preloadQueue.size == 1) startPreload()
            }
        }
    }

    fun startPlayByID(videoId: String) {
        // If the ID has no binding yet, this takes a player without media, possibly evicting
        // another video. Only players currently bound in the map are paused.
        val player = getPlayer(videoId)
        // 暂停所有播放器避免冲突
        videoPlayerMap.forEach { (id, p) ->
            if (id != videoId) {
                p.pause()
            }
        }
        player.play() // 确保播放当前视频
    }

    /**
     * Always works on the queue head. Binding the head's ID through getPlayer may recycle a player
     * from another video.
     */
    private fun startPreload() {
        synchronized(preloadLock) {
            if (preloadQueue.isEmpty()) return

            val task = preloadQueue[0]
            if (task.isPreloading) return

            task.isPreloading = true
            val player = getPlayer(task.videoId)

            preloadListeners.forEach { it.onPreloadStart(task.videoId) }

            // A new listener is added on every call and removed once its task is ready, retried or
            // given up, so a reused player only fires callbacks for its current task.
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_BUFFERING -> {
                            // bufferedPercentage is 0–100, so 45 is reported as 0.45.
                            val progress = player.bufferedPercentage / 100f
                            preloadListeners.forEach { it.onPreloadProgress(task.videoId, progress) }
                        }
                        Player.STATE_READY -> {
                            // Only this task is removed, because the queue may already have been
                            // changed by cancelPreload or releaseAll before READY arrives.
                            player.removeListener(this)
                            preloadQueue.removeAll { it === task }
                            task.isPreloading = false
                            preloadListeners.forEach { it.onPreloadComplete(task.videoId) }
                            if (preloadQueue.isNotEmpty()) startPreload()
                        }
                        Player.STATE_ENDED -> {
                            player.removeListener(this)
                            // With maxRetryCount 3, retryCount goes from 0 to 3 across failures,
                            // so a task is prepared up to four times before the error is reported.
                            if (task.retryCount < maxRetryCount) {
                                task.retryCount++
                                task.isPreloading = false
                                startPreload()
                            } else {
                                // Removes only this task, so nothing is thrown if the queue
                                // was emptied meanwhile.
                                preloadQueue.removeAll { it === task }
                                task.isPreloading = false
                                preloadListeners.forEach {
                                    it.onPreloadError(task.videoId, Exception("Preload failed after $maxRetryCount retries"))
                                }
                                if (preloadQueue.isNotEmpty()) startPreload()
                            }
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // Player errors follow the same retry path as reaching STATE_ENDED.
                    onPlaybackStateChanged(Player.STATE_ENDED)
                }

            })

            // 设置媒体源并准备预加载
            player.setMediaSource(createMediaSource(task.url))
            player.prepare()
        }
    }

    fun cancelPreload(videoId: String) {
        synchronized(preloadLock) {
            // Removing the head task does not stop a player already loading it; its READY callback
            // then removes only that task.
            preloadQueue.removeAll { it.videoId == videoId }
        }
    }

    /**
     * Chooses the source type only by the URL suffix; a URL ending in ".m3u8" loads as HLS, and
     * any other URL, including one with a query after ".m3u8", loads as progressive.
     */
    private fun createMediaSource(url: String): MediaSource {
        val mediaItem = MediaItem.fromUri(url)

        // 创建缓存数据源工厂
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        return when {
            url.endsWith(".m3u8") -> HlsMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
            else -> ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    fun saveProgress(videoId: String, position: Long) {
        videoProgressMap[videoId] = position
    }

    fun getProgress(videoId: String): Long = videoProgressMap[videoId] ?: 0

    /**
     * The player is only unbound; it stays in the pool without being stopped, and getPlayer reuses
     * it later.
     */
    fun releasePlayer(videoId: String) {
        videoPlayerMap[videoId]?.let { player ->
            saveProgress(videoId, player.currentPosition)
            playerVideoMap.remove(player)
            videoPlayerMap.remove(videoId)
        }
    }

    /**
     * 暂停所有播放器
     */
    fun pauseAllPlayer() {
        // Any exception is swallowed, and the players after the one that threw are left unpaused.
        runCatching {
            videoPlayerMap.entries.forEach {
                it.value.pause()
            }
        }
    }

    /**
     * 将所有播放器静音
     */
    fun muteAllPlayer() {
        runCatching {
            videoPlayerMap.entries.forEach {
                // The entries here are map entries, so the mapped player itself is muted.
                it.value.volume = 0f
            }
        }
    }

    fun releaseAll() {
        // Positions are saved before the maps are cleared, because the players are released
        // afterwards and can no longer report them.
        videoPlayerMap.forEach { (videoId, player) ->
            saveProgress(videoId, player.currentPosition)
        }
        videoPlayerMap.clear()
        playerVideoMap.clear()
        preloadQueue.clear()
        preloadListeners.clear()
        // Releasing and then emptying the pool means the next getPlayer builds new players; the
        // cache stays open until destroy.
        playerPool.forEach { it.release() }
        playerPool.clear()
    }

    fun destroy() {
        releaseAll()
        // Clearing the singleton lets the next getInstance build a fresh manager; the old
        // SimpleCache is released here.
        playerCache.release()
        instance = null
    }

    companion object {
        @Volatile private var instance: PlayerManager? = null
        fun getInstance(): PlayerManager {
            // Double-checked locking: the volatile read avoids taking the lock once the instance
            // exists, and the second check inside the lock stops two threads from each building
            // one.
            return instance ?: synchronized(this) {
                instance ?: PlayerManager(App.getInstance()).also { instance = it }
            }
        }
    }
}
