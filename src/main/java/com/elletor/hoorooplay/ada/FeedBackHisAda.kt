/*
 * Lists past feedback entries, each with a formatted time, the reason text and a five-column grid
 * of attached images. The attachment URLs come from one comma-separated string and are turned into
 * LocalMedia items for a nested FeedBackHisItemAda. Taps on a thumbnail go to onImageClick along
 * with the full media list of that entry.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.elletor.common.bean.FeedBackListItemBean
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.ext.show
import com.elletor.common.utils.toDataString
import com.elletor.hoorooplay.R

class FeedBackHisAda :
    BaseQuickAdapter<FeedBackListItemBean, BaseViewHolder>(R.layout.item_feedback_his) {
    /**
     * Defaults to a no-op, so thumbnail taps do nothing until a caller assigns a handler.
     */
    var onImageClick: (data: List<LocalMedia>, position: Int) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, item: FeedBackListItemBean) {
        holder.setText(R.id.tvTime, item.createTime.toLong().toDataString("yyyy/MM/dd HH:mm:ss"))
            .setText(R.id.tvContent, item.reason)
        val rvList = holder.getView<RecyclerView>(R.id.rvList)
        // Each bind creates a new nested adapter and layout manager, so no images carry over from
        // a recycled row.
        val ada = FeedBackHisItemAda()
        rvList.layoutManager = GridLayoutManager(context, 5)
        rvList.adapter = ada
        ada.setNvOnItemClickListener { _, _, position ->
            onImageClick(ada.data, position)
        }

        rvList.show(item.rurl.isNotEmpty())
        if (item.rurl.isNotEmpty()) {
            // For example, "a.jpg,b.png" becomes two LocalMedia items; an empty rurl leaves the
            // grid hidden and its adapter empty.
            ada.setList(item.rurl.split(",").map {
                LocalMedia.generateHttpAsLocalMedia(it)
            })
        }
    }
}
