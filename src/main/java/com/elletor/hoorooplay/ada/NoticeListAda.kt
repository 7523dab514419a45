/*
 * Binds each notice to a row by chaining setText calls for its title, content and creation time,
 * the time formatted as year-month-day hour:minute; nothing else on the row is touched.
 */
package com.elletor.hoorooplay.ada

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.utils.toDataString
import com.elletor.hoorooplay.R

class NoticeListAda :
    BaseQuickAdapter<NoticeListBean, BaseViewHolder>(R.layout.item_notice_list) {

    override fun convert(holder: BaseViewHolder, item: NoticeListBean) {
        holder.apply {
            setText(R.id.tvTitle, item.title)
                .setText(R.id.tvDesc, item.content)
                .setText(R.id.tvTime, item.createdTime.toDataString("yyyy-MM-dd HH:mm"))
        }
    }
}
