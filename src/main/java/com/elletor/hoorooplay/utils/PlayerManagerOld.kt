/*
 * Hands out a pool of at most four ExoPlayer instances by video id, and preloads videos one at a
 * time into a shared on-disk cache. getPlayer binds a pooled player to an id through two mirrored
 * maps. When the pool is full it takes back the oldest player, saves that video's position and
 * reassigns the player. Preparing, preloading and playing all go through getPlayer, and every
 * media source reads through the same cache, so preloaded bytes are reused at playback.
 * initContext must run before getInstance.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.elletor.common.bean.HoorooPlayerTag
import com.elletor.hoorooplay.widget.RoundPlayerView
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class PlayerManagerOld private constructor(context: Context) {
    private val context: Context = context.applicationContext
    private val playerPool: MutableList<HoorooPlayerTag> = mutableListOf()
    /**
     * With four players bound, a fifth distinct id takes back playerPool[0] rather than building
     * another player.
     */
    private val maxPlayerCount = 4

    /**
     * These two maps mirror each other and are written together, and the reverse map lets an
     * evicted player find whose position to save.
     */
    private val videoPlayerMap = ConcurrentHashMap<String, HoorooPlayerTag>()
    private val playerVideoMap = ConcurrentHashMap<HoorooPlayerTag, String>()

    /**
     * Positions in milliseconds survive eviction, releasePlayer and releaseAll, and preparePlayer
     * seeks to them by default.
     */
    private val videoProgressMap = ConcurrentHashMap<String, Long>()

    /**
     * Only the head task is loaded at any time; reads and writes from the public methods hold
     * preloadLock.
     */
    private val preloadQueue = mutableListOf<PreloadTask>()
    private val preloadLock = Any()
    private val preloadListeners = mutableListOf<PreloadListener>()
    /**
     * Failures count up to this limit before an error is reported, so one task gets at most four
     * load attempts.
     */
    private val maxRetryCount = 3

    // ✅ 全局统一缓存 + 下载复用
    private val playerCache: Cache
    private val dataSourceFactory: DataSource.Factory

    data class PreloadTask(
        val videoId: String,
        val url: String,
        var retryCount: Int = 0,
        var isPreloading: Boolean = false
    )

    interface PreloadListener {
        fun onPreloadStart(videoId: String)
        fun onPreloadProgress(videoId: String, progress: Float)
        fun onPreloadComplete(videoId: String)
        fun onPreloadError(videoId: String, error: Throwable)
    }

    init {
        // ✅ 全局缓存目录（所有视频共用）
        val cacheDir = File(context.cacheDir, "video_cache_${context.packageName.replace(".","")}")
        val databaseProvider = StandaloneDatabaseProvider(context)
        // Once stored spans pass 104,857,600 bytes, the least recently used ones are evicted.
        playerCache = SimpleCache(
            cacheDir,
            LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024), // 100MB 缓存上限
            databaseProvider
        )

        // ✅ 全局数据源工厂（所有播放器复用）
        dataSourceFactory = DefaultDataSource.Factory(context)
    }

    companion object {
        @Volatile
        private var instance: PlayerManagerOld? = null

        @JvmStatic
        fun initContext(context: Context) {
            // The first context wins, and later calls are ignored.
            if (instance != null) return
            instance = PlayerManagerOld(context)
        }

        @JvmStatic
        fun getInstance(): PlayerManagerOld = instance!!
    }

    fun addPreloadListener(listener: PreloadListener) {
        preloadListeners.add(listener)
    }

    fun removePreloadListener(listener: PreloadListener) {
        preloadListeners.remove(listener)
    }

    // ✅ 获取播放器（不自动开播）；池满时复用最早的播放器
    fun getPlayer(videoId: String, view: PlayerView? = null): ExoPlayer {
        // An existing binding only gains a view if it had none, and a bound view is never replaced
        // here.
        return videoPlayerMap[videoId]?.run {
            if (this.view == null && view != null) {
                this.view = view
            }
            player
        } ?: synchronized(playerPool){
            if (playerPool.size < maxPlayerCount) {
                val newPlayer = ExoPlayer.Builder(context).build()
                HoorooPlayerTag(newPlayer, view).apply { playerPool.add(this) }
            } else {
                // Eviction is first-in first-out by reassignment order, not by last use. Pool
                // [A,B,C,D] asked for a new id takes A, saves A's video position, clears it and
                // leaves [B,C,D,A].
                playerPool.removeAt(0).apply {
                    playerVideoMap[this]?.let {
                        videoProgressMap[it] = this.player.currentPosition
                        videoPlayerMap.remove(it)
                    }
                    player.stop()
                    player.clearMediaItems()
                    this.view = view
                    playerPool.add(this)
                }
            }
        }.also {
            // For a reused player this overwrites the old id in the reverse map, and the old id
            // was already dropped from the forward map above.
            videoPlayerMap[videoId] = it
            playerVideoMap[it] = videoId
        }.player
    }

    // ✅ 准备播放器（用于预加载）
    @JvmOverloads
    fun preparePlayer(videoId: String, url: String, position: Long = getProgress(videoId), isPlay: Boolean = false) {
        // The seek is issued after prepare, so the saved position applies to the new source, and
        // playback starts only when isPlay is true.
        val player = getPlayer(videoId)
        player.setMediaSource(createMediaSource(url))
        player.prepare()
        player.seekTo(position)

        // ✅ 默认不播放（预加载用）
        if (isPlay) player.play()
    }

    // ✅ 添加预加载任务（同一视频只入队一次）
    fun addPreloadTask(videoId: String, url: String) {
        synchronized(preloadLock) {
            // Duplicates are ignored by id. Preloading starts only when the queue goes from empty
            // to one task, because a running chain picks up later tasks itself.
            if (preloadQueue.none { it.videoId == videoId }) {
                preloadQueue.add(PreloadTask(videoId, url))
                if (preloadQueue.size == 1) startPreload()
            }
        }
    }

    // ✅ 播放指定视频并暂停其他视频
    fun startPlayByID(videoId: String) {
        val player = getPlayer(videoId)
        videoPlayerMap.forEach { (id, tag) ->
            if (id != videoId) {
                tag.player.pause()  // ✅ 不 stop，不 clear，只暂停
            }
        }
        player.play()
    }

    /**
     * Loads the head task through its own pooled player; the isPreloading flag stops a second call
     * from loading the same task twice.
     */
    private fun startPreload() {
        synchronized(preloadLock) {
            if (preloadQueue.isEmpty()) return
            val task = preloadQueue[0]
            if (task.isPreloading) return

            task.isPreloading = true

            // ✅ 获取预加载用的播放器
            val player = getPlayer(task.videoId)

            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            // The buffered percentage in the range 0 to 100 is scaled to 0 to 1,
                            // so 45 becomes 0.45, and it is reported only on a change to
                            // buffering.
                            val progress = player.bufferedPercentage / 100f
                            preloadListeners.forEach { it.onPreloadProgress(task.videoId, progress) }
                        }
                        Player.STATE_READY -> {
                            // Detaching first means a later reuse of this pooled player fires no
                            // events for a finished task.
                            player.removeListener(this)
                            // The task may already be gone through cancelPreload or releaseAll;
                            // only this task is removed, never another one.
                            preloadQueue.removeAll { it === task }
                            task.isPreloading = false
                            preloadListeners.forEach { it.onPreloadComplete(task.videoId) }
                            if (preloadQueue.isNotEmpty()) startPreload()
                        }
                        Player.STATE_ENDED -> {
                            player.removeListener(this)
                            // A retry calls startPreload, which loads whatever task is then at the
                            // head of the queue.
                            if (task.retryCount < maxRetryCount) {
                                task.retryCount++
                                task.isPreloading = false
                                startPreload()
                            } else {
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
                    // A failed load leaves the player idle, so it takes the same retry path.
                    onPlaybackStateChanged(Player.STATE_ENDED)
                }
            }

            // ✅ 预加载流程：通知开始 → 监听 → 准备(不 play) → 就绪 → 下一个
            preloadListeners.forEach { it.onPreloadStart(task.videoId) }
            // The listener is attached before prepare, so no state change from this load is
            // missed.
            player.addListener(listener)
            player.setMediaSource(createMediaSource(task.url))
            player.prepare()  // ✅ 只准备，不 play → 自动 buffer 到缓存
        }
    }

    fun cancelPreload(videoId: String) {
        synchronized(preloadLock) {
            // A task that is already loading keeps its listener, and the identity-based removal in
            // that listener leaves other tasks alone.
            preloadQueue.removeAll { it.videoId == videoId }
        }
    }

    // ✅ createMediaSource：使用全局 dataSourceFactory → 下载复用
    private fun createMediaSource(url: String): MediaSource {
        val mediaItem = MediaItem.fromUri(url)
        // A new cache factory is built per source but shares the cache and upstream factory, and a
        // cache read error falls back to the network.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)  // ✅ 全局工厂
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(mediaItem)
    }

    fun saveProgress(videoId: String, position: Long) {
        videoProgressMap[videoId] = position
    }

    fun getProgress(videoId: String): Long {
        return videoProgressMap[videoId] ?: 0L
    }

    /**
     * This only unbinds and saves the position; the player stays in the pool and is not stopped.
     */
    fun releasePlayer(videoId: String) {
        videoPlayerMap[videoId]?.let {
            saveProgress(videoId, it.player.currentPosition)
            playerVideoMap.remove(it)
            videoPlayerMap.remove(videoId)
        }
    }

    /**
     * Stopping keeps the binding, so the same id still gets this player back.
     */
    fun stopPlayer(videoId: String) {
        videoPlayerMap[videoId]?.player?.stop()
    }

    fun pauseAllPlayer() {
        // runCatching swallows any exception, so a failing player can stop the loop silently.
        runCatching {
            videoPlayerMap.forEach { it.value.player.pause() }
        }

    }
    
    fun muteAllPlayer() {
        runCatching {
            // Only views that are RoundPlayerView are muted; other views and players without views
            // are skipped.
            videoPlayerMap.forEach { (_, tag) ->
                (tag.view as? RoundPlayerView)?.mute()
            }
        }
    }

    /**
     * Positions are saved before the maps are cleared, and the progress map and cache are kept.
     * Afterwards the pool is empty, so getPlayer builds fresh players.
     */
    fun releaseAll() {
        runCatching {
            videoPlayerMap.forEach { saveProgress(it.key, it.value.player.currentPosition) }
            videoPlayerMap.clear()
            playerVideoMap.clear()
            preloadQueue.clear()
            preloadListeners.clear()
            playerPool.forEach {
                it.player.release()
                it.view = null
            }
            playerPool.clear()
        }
    }

}
