/*
 * Binds one game card per GameListBean and reports an exposure event for each bound card, using
 * module_name and the card's position. Each bind gives only the last row a bottom margin. It shows
 * the type label only when superSubType is non-empty and loads the background with rounded top
 * corners. The watch label shows only when liveResource is empty and resourceUrl is present.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.R
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.GameListBean
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.invisible
import com.elletor.common.ext.visible
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.ItemGameListBinding
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

class GameItemAdapter(data: List<GameListBean>) :
    BaseBindAdapter<GameListBean, ItemGameListBinding>(data) {
    /**
     * Sent as the module with every exposure event, so set it before rows bind or earlier cards
     * report the old value.
     */
    var module_name = "全部-推荐"
    override fun onBindData(
        holder: BindingViewHolder<ItemGameListBinding>,
        position: Int,
        item: GameListBean
    ) {
        SensorsDataManager.getInstance().card_exposure(
            holder.itemView,
            "VIP-游戏",
            item.gname,
            module_name,
            "${holder.bindingAdapterPosition}"
        )
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // Both branches set the margin because recycled views keep their old params. For
            // example, with 5 items only position 4 gets 110dp, and a view that once held the last
            // row returns to 0 when reused.
            if (holder.bindingAdapterPosition == itemCount - 1) {
                bottomMargin = 110.dp.toInt()
            } else {
                bottomMargin = 0.dp.toInt()
            }
        }
        // Recycled views need the label shown again here, since an earlier row may have hidden it.
        if (item.superSubType.isNotEmpty()) {
            holder.binding.tvType.visible()
            holder.binding.tvType.text = item.superSubType
        } else {
            holder.binding.tvType.gone()
        }
        holder.binding.ivImg.loadRoundCornerImage(
            item.background,
            20.dp.toInt(),
            ImageOptions.CornerType.TOP,
            R.drawable.empty_card_img,
            R.drawable.empty_card_img,
        )
        holder.binding.tvTitle.text = item.gname
        // The watch label uses invisible rather than gone, unlike tvType above.
        if (item.liveResource.isNullOrEmpty() && !item.resourceUrl.isNullOrEmpty()) {
            holder.binding.tvWatch.visible()
        } else {
            holder.binding.tvWatch.invisible()
        }
    }
}
