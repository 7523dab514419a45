/*
 * Drives the login screen's looping banner. Each bind wraps the adapter position into the data
 * list, reports an exposure and shows either a video container or a static image, depending on the
 * file type of imageUrl. On video rows, play/pause and mute taps go to the listener given through
 * setListener. The clAD container is always hidden and clContent always shown. convert is empty
 * because all binding happens in the onBindViewHolder overload.
 */
package com.elletor.hoorooplay.ada

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elletor.common.base.BaseQuickAdapter
import com.elletor.common.base.BaseViewHolder
import com.elletor.common.bean.BannerItem
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.share.MediaFileUtil
import com.elletor.common.widgets.RoundPlayerView
import com.elletor.hoorooplay.R
import com.template.image.loadImage

/**
 * Banner adapter for an endless loop: the reported item count is Int.MAX_VALUE (0 with no banners),
 * so every position is mapped back into data with a modulo.
 */
class LoginBannerAdapter(data: MutableList<BannerItem>) :
    BaseQuickAdapter<BannerItem, BaseViewHolder>(R.layout.item_fun_banner, data) {
    /**
     * Stays null until setListener runs; the safe calls drop taps until then.
     */
    private var listener: IGameListItemClick? = null

    override fun convert(holder: BaseViewHolder, item: BannerItem) {

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        item: BannerItem?
    ) {
        // Wraps the adapter position into the real list, e.g. position 7 with 3 banners binds item
        // 1. An empty data list reports no items, so this is never reached with it.
        val bannerItem = data[holder.absoluteAdapterPosition % data.size]
        // The reported index is the wrapped one, so a banner keeps the same index on every loop.
        SensorsDataManager.getInstance().banner_exposure(
            holder.itemView,
            "登录",
            bannerItem.name,
            "${holder.absoluteAdapterPosition % data.size}"
        )
        holder.setVisible(R.id.clAD, false)
        holder.setVisible(R.id.clContent, true)
        // Video detection reads imageUrl, while the static branch loads its picture from imgRes.
        if (MediaFileUtil.isVideoFileType(bannerItem.imageUrl)) {
            holder.getViewOrNull<ImageView>(R.id.iv_bg)?.visibility = View.GONE
            holder.getViewOrNull<FrameLayout>(R.id.flPlayerContainer)?.visibility = View.VISIBLE
            val mPlayView = holder.getView<RoundPlayerView>(R.id.videoView)
            // Tags the button "play" when no player is attached or the player is not playing. A
            // playing player leaves whatever tag the recycled view already had.
            if (mPlayView.player == null || mPlayView.player?.isPlaying?.not() == true) {
                holder.getViewOrNull<ImageView>(R.id.ivPlayOrPause)?.tag = "play"
            }
            holder.getViewOrNull<ImageView>(R.id.ivPlayOrPause)?.setOnClickListener {
                listener?.playOrPauseClick(
                    holder.getViewOrNull<ImageView>(R.id.ivPlayOrPause),
                    bannerItem
                )
            }
            // The mute callback also gets the play/pause view, so the listener can update both;
            // the tapped mute view is passed as the second argument.
            holder.getViewOrNull<ImageView>(R.id.ivMute)?.setOnClickListener {
                listener?.muteClick(
                    holder.getViewOrNull<ImageView>(R.id.ivPlayOrPause),
                    it as ImageView,
                    bannerItem
                )
            }
        } else {
            // Each branch sets both visibilities because a recycled holder may still show the
            // other branch's views.
            holder.getViewOrNull<ImageView>(R.id.iv_bg)?.visibility = View.VISIBLE
            holder.getViewOrNull<FrameLayout>(R.id.flPlayerContainer)?.visibility = View.GONE
            holder.getViewOrNull<ImageView>(R.id.iv_bg)?.loadImage(
                bannerItem.imgRes,
            )
        }
    }

    fun setListener(listener: IGameListItemClick) {
        this.listener = listener
    }

    // Endless looping banner
    override fun getItemCount(items: List<BannerItem>): Int {
        return if (items.isEmpty()) 0 else Int.MAX_VALUE;
    }

    /**
     * Implemented by the host screen; the play/pause view passed in may be null when the layout
     * lacks it.
     */
    interface IGameListItemClick {
        fun itemClick(info: BannerItem)
        fun playOrPauseClick(view: ImageView?, info: BannerItem)
        fun muteClick(playOrPauseView: ImageView?, view: ImageView, info: BannerItem)
    }
}
