/*
 * Binds one recently played game card: it reports an exposure, loads the background with rounded
 * top corners, shows the name, and sets the difficulty icon from hardLevelNew.
 */
package com.elletor.hoorooplay.ada

import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.GameListBean
import com.elletor.common.ext.dp
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.ItemMainRecentBinding
import com.elletor.hoorooplay.utils.DrawableUtils
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

class MainRecentItemAdapter(data: MutableList<GameListBean>) :
    BaseBindAdapter<GameListBean, ItemMainRecentBinding>(data) {

    override fun onBindData(
        holder: BindingViewHolder<ItemMainRecentBinding>,
        position: Int,
        item: GameListBean
    ) {
        // The exposure index is the holder's current binding position, so it reflects where the
        // card sits in the capped list.
        SensorsDataManager.getInstance().card_exposure(holder.itemView, "首页", item.gname, "玩过", holder.bindingAdapterPosition.toString())
        // Only the top corners are rounded, at a 20dp radius converted to whole pixels.
        holder.binding.ivImg.loadRoundCornerImage(item.background, 20.dp.toInt(), ImageOptions.CornerType.TOP)
        holder.binding.tvName.text = item.gname
        // DrawableUtils picks the difficulty drawable from hardLevelNew on every bind, replacing
        // any icon left by a recycled holder.
        holder.binding.ivHard.setImageDrawable(
            DrawableUtils.getMusicHardDrawable(
                context,
                item.hardLevelNew
            )
        )
    }
}
