/*
 * Shows a horizontal row of member tiers where exactly one tile is selected. A click on a
 * different tile stores its index in select, rebinds every row so the pink image moves, and
 * reports the new index and item through selectAction. getSelectData gives callers the currently
 * selected item.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.UserMemberItemBean
import com.elletor.common.ext.getDp
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ItemUserMemberCenterBinding
import com.template.image.loadImage

class UserMemberAda :
    BaseBindAdapter<UserMemberItemBean, ItemUserMemberCenterBinding>() {

    /**
     * The listener reads select only when a tile is clicked, which happens after construction, so
     * it sees the initialized value of 0.
     */
    init {
        setNvOnItemClickListener { _, _, position ->
            val item = this.data[position]
            // Clicking the tile that is already selected does nothing and does not fire the
            // callback.
            if (position != select) {
                select = position
                // A full refresh rebinds both the old and the new tile.
                notifyDataSetChanged()
                selectAction.invoke(select, item)
            }
        }
    }

    private var select = 0

    private var selectFgUrl = ""

    fun setSelectFg(fg: String) {
        this.selectFgUrl = fg
    }

    /**
     * The default callback does nothing until a caller assigns one.
     */
    var selectAction: (select: Int, data: UserMemberItemBean) -> Unit = { _, _ -> }

    override fun onBindData(
        holder: BindingViewHolder<ItemUserMemberCenterBinding>,
        position: Int,
        item: UserMemberItemBean
    ) {
        //选中时显示的粉色图片
        holder.binding.ivSle.loadImage(item.imagePink)
        // The pink image is always loaded but stays gone unless this row's position equals select.
        holder.setGone(R.id.ivSle, holder.adapterPosition != select)
        //暗色图片
        holder.getViewOrNull<ImageView>(R.id.ivImage)?.loadImage(item.imageGrey)

        // Only the last tile gets a 16dp right margin.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.bindingAdapterPosition == itemCount - 1) {
            params.rightMargin = getDp(16).toInt()
        } else {
            params.rightMargin = getDp(0).toInt()
        }
    }

    /**
     * Returns null instead of throwing when select is out of range, for example when the list is
     * empty and select is 0.
     */
    fun getSelectData(): UserMemberItemBean? {
        return try {
            this.data[select]
        } catch (e: Throwable) {
            null
        }
    }

}
