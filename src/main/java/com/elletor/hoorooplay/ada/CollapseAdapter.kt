/*
 * Shows a fixed list of strings as clickable cards in a RecyclerView. Every card calls the same
 * no-argument callback, so the caller learns that a card was tapped but not which one. After the
 * callback runs, the click is also reported to Sensors analytics.
 */
package com.elletor.hoorooplay.ada

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elletor.common.widgets.roundview.RoundLinearLayout
import com.elletor.hoorooplay.R

class CollapseAdapter(
    private val items: List<String>,
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<CollapseAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once when the holder is created, so binding only sets the text
         * and the listener.
         */
        val card: RoundLinearLayout = view.findViewById(R.id.cardView)
        val text: TextView = view.findViewById(R.id.itemText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_collapse, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]

        // 点击整个卡片触发回调
        holder.card.setOnClickListener {
            // The callback runs before the analytics call, so an exception thrown in it means the
            // click is never tracked.
            onItemClick.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


    }

    override fun getItemCount(): Int = items.size
}
