/*
 * Binds the bottom footer row of the home list and gives it a 110dp bottom margin; the bound
 * String is not read.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.ext.dp
import com.elletor.hoorooplay.databinding.AdapterMainFooterBinding

class MainFooterAdapter(data: MutableList<String>) :
    BaseBindAdapter<String, AdapterMainFooterBinding>(data) {
    private val adapter by lazy { MainBannerItemAdapter() }
    private val mBannerIndicatorAdapter by lazy { LoginBannerIndicatorAdapter(mutableListOf()) }
    override fun onBindData(
        holder: BindingViewHolder<AdapterMainFooterBinding>,
        position: Int,
        item: String
    ) {
        // The cast assumes the item sits directly in a RecyclerView. The margin is reapplied on
        // each bind and replaces any earlier value.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.bottomMargin = 110.dp.toInt()
        holder.itemView.layoutParams = params
    }

}
