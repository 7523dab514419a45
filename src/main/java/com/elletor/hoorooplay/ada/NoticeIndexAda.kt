/*
 * Fills each notice-category row with its icon, type name, unread badge and last update time, the
 * time formatted as year-month-day hour:minute.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.utils.toDataString
import com.elletor.hoorooplay.R
import com.template.image.load

class NoticeIndexAda :
    BaseQuickAdapter<NoticeListBean, BaseViewHolder>(R.layout.item_notice_index) {
    override fun convert(holder: BaseViewHolder, item: NoticeListBean) {
        holder.getViewOrNull<ImageView>(R.id.ivNoticeIcon)
            ?.load(item.icon2)

        holder.setText(R.id.tvNoticeName, item.noticeTypeName)

        // The count text is always set, but the badge is visible only when unreadNum is above
        // zero, so zero or a negative count hides it.
        holder.setText(R.id.rtv_notice_unread, item.unreadNum.toString())
            ?.setVisible(
                R.id.rtv_notice_unread,
                item.unreadNum > 0
            )

        holder.setText(
            R.id.tvUpdateTime,
            item.lastUpdatedTime.toDataString("yyyy-MM-dd HH:mm")
        )
        // Hides the divider only on the last row, e.g. with 4 items only position 3 loses it.
        holder.setGone(R.id.vvBottomLine, holder.bindingAdapterPosition == getItemCount() - 1)
    }


}
