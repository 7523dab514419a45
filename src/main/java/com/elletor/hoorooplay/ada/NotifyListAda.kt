/*
 * Binds notification rows: shows a gift icon, picks a background color from the read state, and
 * fills the title, content and creation time.
 */
package com.elletor.hoorooplay.ada

import android.graphics.Color
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.ext.show
import com.elletor.common.utils.toDataString
import com.elletor.hoorooplay.databinding.ItemNotifyListBinding

class NotifyListAda : BaseBindAdapter<NoticeListBean, ItemNotifyListBinding>() {
    override fun onBindData(
        holder: BindingViewHolder<ItemNotifyListBinding>,
        position: Int,
        item: NoticeListBean
    ) {
        // Shown only when awardReceiveState is exactly 1; any other value hides it.
        holder.binding.ivGift.show(item.awardReceiveState == 1)

        // readState 1 takes the first color; every other value, including 0, takes the second.
        holder.binding.rcBg.delegate.setBackgroundColor(
            if (item.readState == 1) {
                Color.parseColor("#0DFFFFFF")
            } else {
                Color.parseColor("#26FF74F1")
            }
        )
        holder.binding.tvTitle.text = item.title
        holder.binding.tvDesc.text = item.content
        holder.binding.tvTime.text = item.createdTime.toDataString("yyyy-MM-dd HH:mm")
    }
}
