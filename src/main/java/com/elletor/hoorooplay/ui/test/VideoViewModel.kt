/*
 * Supplies a fixed list of videos and tracks which row's player is playing. Players are stored by
 * adapter position. playVideo pauses the current player before starting another one. handleScroll
 * starts the first row that is at least 80% visible. A currentPlayerPosition of -1 means nothing
 * is playing yet. releasePlayers frees every player and resets this state.
 */
package com.elletor.hoorooplay.ui.test

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class VideoViewModel : ViewModel() {
    private val _videos = MutableLiveData<List<VideoItem>>()
    val videos: LiveData<List<VideoItem>> = _videos

    /**
     * A value of -1 means no row is current, so pauseCurrentPlayer finds no player to pause.
     */
    private var currentPlayerPosition = -1
    private var players = mutableMapOf<Int, VideoPlayerHelper>()

    init {
        loadVideos()
    }

    private fun loadVideos() {
        viewModelScope.launch {
            val list = listOf(
                VideoItem("1", "Video 1", "https://videos.example/media/sample_1.mp4"),
                VideoItem("2", "Video 2", "https://videos.example/media/sample_2.mp4"),
                VideoItem("1", "Video 1", "https://videos.example/media/sample_1.mp4"),
                VideoItem("2", "Video 2", "https://videos.example/media/sample_2.mp4"),
                VideoItem("1", "Video 1", "https://videos.example/media/sample_1.mp4"),
                VideoItem("2", "Video 2", "https://videos.example/media/sample_2.mp4"),
                 VideoItem("1", "Video 1", "https://videos.example/media/sample_1.mp4"),
                VideoItem("2", "Video 2", "https://videos.example/media/sample_2.mp4")
            )
            _videos.value = list
        }
    }

    /**
     * Position 0 starts playing as soon as it registers, so the first row plays without any
     * scroll.
     */
    fun setupPlayer(position: Int, playerHelper: VideoPlayerHelper) {
        players[position] = playerHelper
        if (position == 0) {
            playVideo(position)
        }
    }

    fun playVideo(position: Int) {
        // Repeat calls for the same row, such as many scroll events while row 2 stays in view, do
        // nothing.
        if (currentPlayerPosition != position) {
            pauseCurrentPlayer()
            currentPlayerPosition = position
            // currentPlayerPosition changes even when no player is registered at this position; in
            // that case the safe call starts nothing.
            players[position]?.play()
        }
    }

    fun pauseCurrentPlayer() {
        players[currentPlayerPosition]?.pause()
    }

    fun handleScroll(recyclerView: RecyclerView) {
        // The cast throws if the list uses any other layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // With nothing laid out, both positions are -1, so findViewByPosition returns null and
        // nothing plays.
        for (i in firstVisibleItem..lastVisibleItem) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null && isViewCompletelyVisible(view, recyclerView)) {
                playVideo(i)
                break
            }
        }
    }

    /**
     * The row is clipped to the parent's 0..height range. For example, a 1000px row with top -150
     * in an 800px parent keeps 0..800, which is 800px. That meets 0.8 × 1000, so the row counts as
     * visible.
     */
    private fun isViewCompletelyVisible(view: View, parent: RecyclerView): Boolean {
        val parentHeight = parent.height
        val top = if (view.top < 0) 0 else view.top
        val bottom = if (view.bottom > parentHeight) parentHeight else view.bottom
        return (bottom - top) >= (view.height * 0.8f) // 80%可见时播放
    }

    fun releasePlayers() {
        players.values.forEach { it.release() }
        players.clear()
        // Resetting to -1 lets row 0 autoplay again the next time it registers.
        currentPlayerPosition = -1
    }
}
