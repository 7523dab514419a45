/*
 * Draws one indicator bar per login banner item. The bar at selected gets the brighter translucent
 * white and every other bar the dimmer one, and setting selected rebinds all rows so the old
 * highlight clears.
 */
package com.elletor.hoorooplay.ada

import android.graphics.Color
import com.elletor.common.base.BaseQuickAdapter
import com.elletor.common.base.BaseViewHolder
import com.elletor.common.bean.BannerItem
import com.elletor.hoorooplay.R

class LoginBannerIndicatorAdapter(data: MutableList<BannerItem>) :
    BaseQuickAdapter<BannerItem, BaseViewHolder>(R.layout.item_login_banner_indicator, data) {

    /**
     * This is an index into data, not a looping carousel position, so callers must wrap it first.
     */
    var selected: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: BannerItem) {
        // The first two hex digits are alpha, about 60% opacity for the selected bar and 20% for
        // the rest.
        holder.itemView.setBackgroundColor(
            Color.parseColor(
                if (holder.bindingAdapterPosition == selected) "#99FFFFFF" else "#33FFFFFF"
            )
        )
    }
}
