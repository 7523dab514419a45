/*
 * List adapter of text options in which tapping a row toggles its string in selectStrs, giving
 * multi-selection; a selected row's text view shows the selected state.
 */
package com.elletor.common.widgets.dia

import android.widget.TextView
import com.elletor.common.R
import com.elletor.common.base.BaseQuickAdapter
import com.elletor.common.base.BaseViewHolder
import com.elletor.common.ext.onClick

class GameReportAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_report_item, data) {
    var selectStrs = mutableListOf<String>()
    var level = 0

    init {
        setList(data)
    }

    /**
     * Selection matches by string equality, so duplicate labels select together, and
     * notifyDataSetChanged redraws every row to refresh the states.
     */
    override fun convert(holper: BaseViewHolder, item: String) {
        holper.setText(R.id.tvContent, item)
        (holper.getView<TextView>(R.id.tvContent)).isSelected = selectStrs.contains(item)
        holper.itemView.onClick {
            if (selectStrs.contains(item)) {
                selectStrs.remove(item)
            } else {
                selectStrs.add(item)
            }
            notifyDataSetChanged()
        }
    }
}
