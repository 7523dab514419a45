/*
 * Binds each SuperBreak to a card showing its game's image and name, its index and its pass-rule
 * text. The item's breakStatus picks which overlay views show: 3 shows the finish mark and hides
 * the three lock views, 1 hides all of them, and 2 shows the lock background, button and icon with
 * their drawables set. The base BaseBindAdapter supplies the binding holder and calls onBindData
 * for each position.
 */
package com.elletor.hoorooplay.ada

import androidx.core.content.ContextCompat
import com.elletor.common.R
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.SuperBreak
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.visible
import com.elletor.hoorooplay.databinding.ItemBreakthroughBinding
import com.template.image.loadRoundCornerImage
import com.template.image.core.ImageOptions

class BreakthroughAdapter(data: MutableList<SuperBreak>) :
    BaseBindAdapter<SuperBreak, ItemBreakthroughBinding>(data) {

    override fun onBindData(
        holder: BindingViewHolder<ItemBreakthroughBinding>,
        position: Int,
        item: SuperBreak
    ) {
        // An item without a game returns here, so none of this holder's views are rebound for it.
        val game = item.game?:return

        // Only the top corners are rounded, at 20dp, and the same empty-card drawable serves as
        // both placeholder and error image.
        holder.binding.ivImg.loadRoundCornerImage(game.background, 20.dp.toInt(),
            ImageOptions.CornerType.TOP,
            R.drawable.empty_card_img, R.drawable.empty_card_img
            )
        holder.setText(com.elletor.hoorooplay.R.id.ivName, game.gname)
        holder.binding.ivNum.text = item.index.toString()
        holder.binding.tvPassText.text = item.getPassRuleString()
        // Every view that status 3 hides or shows is set again in the other branch, because
        // holders are recycled and a view left alone keeps the previous item's visibility.
        if (item.breakStatus == 3) {
            holder.binding.ivFinish.visible()
            holder.binding.ivLockBg.gone()
            holder.binding.ivLockBtn.gone()
            holder.binding.ivLockIcon.gone()
        } else {
            holder.binding.ivFinish.gone()
            if (item.breakStatus == 1) {
                holder.binding.ivLockBg.gone()
                holder.binding.ivLockBtn.gone()
                holder.binding.ivLockIcon.gone()
            }else if (item.breakStatus == 2) {
                holder.binding.ivLockBg.visible()
                holder.binding.ivLockBtn.visible()
                holder.setImageDrawable(
                    com.elletor.hoorooplay.R.id.ivLockBtn,
                    ContextCompat.getDrawable(context, com.elletor.hoorooplay.R.mipmap.break_unlock_btn)
                )

                holder.binding.ivLockIcon.visible()
                holder.setImageDrawable(
                    com.elletor.hoorooplay.R.id.ivLockIcon,
                    ContextCompat.getDrawable(context, com.elletor.hoorooplay.R.mipmap.break_lock_icon)
                )
            }
        }
    }


}
