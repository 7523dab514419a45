/*
 * Shows a notice's award items as rounded icons with a received marker whose visibility comes from
 * one adapter-wide flag, not from each item.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.R
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.NoticeAwardEntity
import com.elletor.common.ext.getDp
import com.elletor.common.ext.show
import com.elletor.hoorooplay.databinding.ItemNotifyDetailGiftBinding
import com.template.image.loadRoundCornerImage

class NotifyDetailGiftAda : BaseBindAdapter<NoticeAwardEntity, ItemNotifyDetailGiftBinding>() {
    /**
     * Read on each bind, so a change shows only on rows bound after it.
     */
    var isReceived = false

    override fun onBindData(
        holder: BindingViewHolder<ItemNotifyDetailGiftBinding>,
        position: Int,
        item: NoticeAwardEntity
    ) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the last item gets a 16dp right margin; other positions are set to zero so that a
        // recycled view does not keep it.
        if (holder.bindingAdapterPosition == itemCount - 1) {
            layoutParams.rightMargin = getDp(16).toInt()
        } else {
            layoutParams.rightMargin = getDp(0).toInt()
        }

        holder.binding.ivGiftStatus.show(isReceived)

        holder.binding.ivGift.loadRoundCornerImage(
            item.icon,
            getDp(8).toInt(),
            placeholder = R.drawable.empty_card_img,
            error = R.drawable.empty_card_img
        )
    }
}
