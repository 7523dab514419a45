package com.elletor.hoorooplay.ui.test

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elletor.hoorooplay.databinding.ItemVideoBinding

/**
 * Binds each video row and hands a prepared player for it to the view model, which decides which
 * row plays.
 */
class VideoAdapter(private val viewModel: VideoViewModel) :
    ListAdapter<VideoItem, VideoAdapter.VideoViewHolder>(VideoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // The view is not attached here; RecyclerView adds the row itself.
        val binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // The bind-time position keys this row's player in the view model.
        holder.bind(getItem(position), position)
    }

    inner class VideoViewHolder(private val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoItem, position: Int) {
            binding.videoItem = item
            binding.viewModel = viewModel
            // The variables are applied now, so the row shows this item's data before it is drawn.
            binding.executePendingBindings()
            // Every bind builds a new player for the row; the view model keeps one per position.
            val playerHelper = VideoPlayerHelper(binding.root.context)
            playerHelper.preparePlayer(item.videoUrl, binding.playerView)
            viewModel.setupPlayer(position, playerHelper)
        }
    }

    class VideoDiffCallback : DiffUtil.ItemCallback<VideoItem>() {
        /**
         * Rows are matched by id. Contents are compared with equals, so any change rebinds the row
         * and builds a new player.
         */
        override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean =
            oldItem == newItem
    }
}
