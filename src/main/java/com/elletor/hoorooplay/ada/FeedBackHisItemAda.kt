/*
 * Shows one read-only attachment thumbnail in the feedback history grid, rounded to 8dp.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.elletor.common.ext.dp
import com.elletor.common.utils.isVideo
import com.elletor.hoorooplay.R
import com.template.image.loadRoundCornerImage

class FeedBackHisItemAda :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feed_back_his_img) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // With no mime type, the video badge's visibility is left unchanged.
        if (item.mimeType != null) {
            holder.setGone(R.id.ivVideo, !item.isVideo())
        }
        // The delete button is always hidden because history attachments cannot be removed.
        holder.setGone(R.id.ivDel, true)
        holder.getView<ImageView>(R.id.ivSelect)
            .loadRoundCornerImage(item.availablePath, 8.dp.toInt())
    }
}
