/*
 * Hosts a vertical list of videos by wiring a RecyclerView and its VideoAdapter to a shared
 * VideoViewModel. Each scroll callback goes to the view model, which decides which row plays. List
 * updates come back through the videos LiveData. The lifecycle callbacks pause the current player
 * when the activity pauses and release all players when it is destroyed.
 */
package com.elletor.hoorooplay.ui.test

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletor.hoorooplay.databinding.ActivityVideoPlayerBinding

class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideoPlayerBinding
    private val viewModel: VideoViewModel by viewModels()
    private lateinit var videoAdapter: VideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // The adapter receives the view model itself rather than only the list data.
        videoAdapter = VideoAdapter(viewModel)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VideoPlayerActivity)
            adapter = videoAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll callback, so the visibility check repeats often;
                    // playVideo ignores repeats for the same row.
                    viewModel.handleScroll(recyclerView)
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.videos.observe(this, Observer { videos ->
            videoAdapter.submitList(videos)
            // Forces every row to rebind after the new list is submitted.
            videoAdapter.notifyDataSetChanged()
        })
    }

    override fun onPause() {
        super.onPause()
        // Only the player at the current position is paused; any other registered players are left
        // as they are.
        viewModel.pauseCurrentPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees every player the view model holds and empties its map, so none of them can be used
        // afterwards.
        viewModel.releasePlayers()
    }
}
