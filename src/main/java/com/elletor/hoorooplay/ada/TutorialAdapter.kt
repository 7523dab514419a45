/*
 * Shows tutorial images whose items are drawable resource ids, each loaded with 18dp rounded
 * corners.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import com.elletor.common.base.BaseQuickAdapter
import com.elletor.common.base.BaseViewHolder
import com.elletor.common.ext.getDp
import com.elletor.hoorooplay.R
import com.template.image.loadRoundCornerImage

class TutorialAdapter(data: MutableList<Any?>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.fm_tutorial) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.getViewOrNull<ImageView>(R.id.ivPic)
            ?.loadRoundCornerImage(item, getDp(18).toInt())

    }

    /**
     * Each assignment redraws every row, though convert does not read this value.
     */
    var selected = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
