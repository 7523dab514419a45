/*
 * Binds each home-page banner: video URLs get the rounded player container and control icons, all
 * other URLs get a rounded image. Items come from the adapter's own data list, indexed by the
 * holder's absolute position wrapped modulo the list size. Each bind also logs the banner as JSON
 * and reports an exposure with that wrapped index. Binding happens entirely in onBindViewHolder,
 * and convert stays empty.
 */
package com.elletor.hoorooplay.ada

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elletor.common.base.BaseQuickAdapter
import com.elletor.common.base.BaseViewHolder
import com.elletor.common.bean.MainBanner
import com.elletor.common.ext.dp
import com.elletor.common.ext.logE
import com.elletor.common.ext.toFastJson
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.share.MediaFileUtil
import com.elletor.common.widgets.RoundPlayerView
import com.elletor.hoorooplay.R
import com.template.image.loadRoundCornerImage

class MainBannerItemAdapter :
    BaseQuickAdapter<MainBanner, BaseViewHolder>(R.layout.item_main_banner) {

    // Endless banner: positions wrap around the data list
    override fun getItemCount(items: List<MainBanner>): Int {
        // Int.MAX_VALUE makes the scrollable range practically unbounded. onBindViewHolder maps
        // every position back into the real list.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, item: MainBanner?) {
        // The position and item parameters are ignored. The index is absoluteAdapterPosition rem
        // data.size, so with 3 banners, position 7 binds data[1]. The list must be non-empty,
        // since rem by zero throws ArithmeticException.
        val banner = data[holder.absoluteAdapterPosition.rem(data.size)]
        banner.toFastJson().logE("MainBannerItemAdapter++++")
        // The reported index is the wrapped one, so every lap past the same banner reports the
        // same index.
        SensorsDataManager.getInstance().banner_exposure(
            holder.itemView,
            "首页",
            banner.name,
            (holder.absoluteAdapterPosition.rem(data.size)).toString()
        )
        // Both branches set visibility on iv_bg and flPlayerContainer explicitly. A recycled
        // holder may have last shown the other kind of banner.
        if (MediaFileUtil.isVideoFileType(banner.imageUrl)) {
            val ivBg = holder.getViewOrNull<ImageView>(R.id.iv_bg)
            ivBg?.visibility = View.GONE
            val flPlayerContainer = holder.getViewOrNull<FrameLayout>(R.id.flPlayerContainer)
            flPlayerContainer?.visibility = View.VISIBLE
            val videoView = holder.getView<RoundPlayerView>(R.id.videoView)
            val player = videoView.player
            val ivPlayOrPause = holder.getViewOrNull<ImageView>(R.id.ivPlayOrPause)
            // The "play" tag is written only when there is no player or it is not playing.
            // Otherwise the existing tag is left as it is.
            if (player == null || !player.isPlaying) {
                ivPlayOrPause?.tag = "play"
            }
            ivPlayOrPause?.setOnClickListener {
            }
            val ivMute = holder.getViewOrNull<ImageView>(R.id.ivMute)
            ivMute?.setOnClickListener {
            }
        } else {
            val ivBg = holder.getViewOrNull<ImageView>(R.id.iv_bg)
            ivBg?.visibility = View.VISIBLE
            val flPlayerContainer = holder.getViewOrNull<FrameLayout>(R.id.flPlayerContainer)
            flPlayerContainer?.visibility = View.GONE
            // The corner radius is 20dp converted to whole pixels.
            ivBg?.loadRoundCornerImage(banner.imageUrl, 20.dp.toInt())
        }
    }

    // Binding is done in onBindViewHolder
    override fun convert(holder: BaseViewHolder, item1: MainBanner) {
    }
}
