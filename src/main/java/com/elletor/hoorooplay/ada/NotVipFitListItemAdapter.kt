/*
 * Binds course cards for a horizontal list, each showing an image with rounded top corners and the
 * course name.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.R
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.CourseBean
import com.elletor.common.ext.dp
import com.elletor.hoorooplay.databinding.ItemNotVipListBinding
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

class NotVipFitListItemAdapter(data: List<CourseBean>) :
    BaseBindAdapter<CourseBean, ItemNotVipListBinding>(data) {

    override fun onBindData(
        holder: BindingViewHolder<ItemNotVipListBinding>,
        position: Int,
        item: CourseBean
    ) {

        // Only the first card gets a 16dp left inset; the rest are reset to 0 because recycled
        // views may keep an earlier margin.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.bindingAdapterPosition == 0) {
            layoutParams.leftMargin = 16.dp.toInt()
        } else {
            layoutParams.leftMargin = 0
        }
        holder.itemView.layoutParams = layoutParams

        // empty_card_img from the common module is passed as both placeholder and error image,
        // with a 20dp radius on the top corners.
        holder.binding.ivImg.loadRoundCornerImage(
            item.image,
            20.dp.toInt(),
            ImageOptions.CornerType.TOP,
            R.drawable.empty_card_img,
            R.drawable.empty_card_img
        )
        holder.binding.tvName.text = item.name
    }

}
