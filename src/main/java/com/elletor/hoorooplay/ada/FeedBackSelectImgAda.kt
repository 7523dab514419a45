/*
 * Shows the images picked for a feedback form, followed by an "add" tile while fewer than five are
 * chosen. Rows are typed by class: a LocalMedia row uses the image layout, and an Int row is the
 * add placeholder. setList appends that placeholder, and clicks on the delete and image views are
 * reported through the base adapter's child-click listener.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.elletor.common.ext.dp
import com.elletor.common.ext.logE
import com.elletor.common.utils.getImageAbsolutePath
import com.elletor.common.utils.isVideo
import com.elletor.hoorooplay.R
import com.template.image.loadRoundCornerImage

class FeedBackSelectImgAda :
    BaseDelegateMultiAdapter<Any, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            // Any item that is neither LocalMedia nor Int falls back to type 1, the image layout.
            override fun getItemType(data: List<Any>, position: Int): Int {
                val item = data[position]
                return when (item) {
                    is LocalMedia -> {
                        1
                    }
                    is Int -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(1, R.layout.item_feed_back_select_img)
                ?.addItemType(2, R.layout.item_feed_back_add)
        }
        // These ids are registered for every row, including the add tile, which may lack them.
        addChildClickViewIds(R.id.ivDel, R.id.ivSelect)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is LocalMedia -> {
                // The resolved path is written to the error log before it is loaded.
                item.getImageAbsolutePath(context).logE("陈明")
                // getViewOrNull is used so a row missing ivSelect is skipped instead of throwing.
                holder.getViewOrNull<ImageView>(R.id.ivSelect)?.loadRoundCornerImage(
                    item.getImageAbsolutePath(context), 8.dp.toInt()
                )
                holder.setGone(R.id.ivVideo, !item.isVideo())
            }

            is Int -> {

            }
        }
    }

    override fun setList(list: Collection<Any>?) {
        val newList = mutableListOf<Any>()
        if (list != null) {
            newList.addAll(list)
            // 不足 5 项时在末尾追加“添加”占位项
            if (newList.size < 5) newList.add(1)
        }
        super.setList(newList)
    }
}
