/*
 * Works like the login indicator for MainBanner items: MainBannerAdapter sets selected to the
 * wrapped carousel position, and every row rebinds to move the brighter highlight.
 */
package com.elletor.hoorooplay.ada

import android.graphics.Color
import com.elletor.common.base.BaseQuickAdapter
import com.elletor.common.base.BaseViewHolder
import com.elletor.common.bean.MainBanner
import com.elletor.hoorooplay.R

class MainBannerIndicatorAdapter(data: MutableList<MainBanner>) :
    BaseQuickAdapter<MainBanner, BaseViewHolder>(R.layout.item_login_banner_indicator, data) {

    /**
     * Every change redraws all bars, even when the value is unchanged.
     */
    var selected: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: MainBanner) {
        holder.itemView.setBackgroundColor(
            Color.parseColor(
                if (holder.bindingAdapterPosition == selected) "#99FFFFFF" else "#33FFFFFF"
            )
        )
    }
}
