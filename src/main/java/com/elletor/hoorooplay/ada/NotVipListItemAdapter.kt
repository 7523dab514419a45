/*
 * Binds game entries into cards: each bind first fixes the row's left margin, then loads the
 * item's background into the image with its top corners rounded and shows the game name.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.R
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.GameListBean
import com.elletor.common.ext.getDp
import com.elletor.hoorooplay.databinding.ItemNotVipListBinding
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

/**
 *    desc : 非VIP 游戏列表项
 */
class NotVipListItemAdapter(data: MutableList<GameListBean>) :
    BaseBindAdapter<GameListBean, ItemNotVipListBinding>(data) {

    override fun onBindData(
        holder: BindingViewHolder<ItemNotVipListBinding>,
        position: Int,
        item: GameListBean
    ) {
        val layoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the first position gets a 16dp left inset; the else branch sets zero so that a
        // recycled view which once held position 0 loses it.
        if (holder.bindingAdapterPosition == 0) {
            layoutParams.leftMargin = getDp(16).toInt()
        } else {
            layoutParams.leftMargin = 0
        }
        holder.itemView.layoutParams = layoutParams

        holder.binding.ivImg.loadRoundCornerImage(item.background, getDp(20).toInt(), ImageOptions.CornerType.TOP, R.drawable.empty_card_img, R.drawable.empty_card_img)
        holder.binding.tvName.text = item.gname
    }
}
