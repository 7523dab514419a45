/*
 * Hosts a vertical list of challenge cards inside one home-page row. A single lazily created
 * MainBreakAdapter is shared by every row this adapter binds. Each bind replaces that inner
 * adapter's list with the row's breakList and sets a click handler that reports the click and
 * opens the detail screen.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.LinearLayoutManager
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.MainBreakBean
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.AdapterMainBreakParentBinding
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc

class MainBreakParentAdapter(data: MutableList<MainBreakBean>) :
    BaseBindAdapter<MainBreakBean, AdapterMainBreakParentBinding>(data) {
    /**
     * One instance for the whole parent adapter. If several rows are bound, the last bind decides
     * the inner list shown in all of them.
     */
    private val mMainBreakAdapter by lazy { MainBreakAdapter(mutableListOf()) }
    override fun onBindData(
        holder: BindingViewHolder<AdapterMainBreakParentBinding>,
        position: Int,
        item: MainBreakBean
    ) {
        holder.binding.rvContent.layoutManager
        // The null check makes the layout manager and adapter attach only once per inner
        // RecyclerView, even though the holder is rebound.
        if (holder.binding.rvContent.layoutManager == null) {
            holder.binding.rvContent.layoutManager = LinearLayoutManager(context)
            holder.binding.rvContent.adapter = mMainBreakAdapter
        }
        SensorsDataManager.getInstance().module_exposure(holder.itemView, "首页", "闯关", holder.bindingAdapterPosition.toString())
        // setList replaces the inner data with this row's breakList on every bind.
        mMainBreakAdapter.setList(item.breakList)
        // The listener is installed again on every bind. It looks up the tapped card, reports the
        // click, then opens the detail screen with the card id as a string plus its name and fixed
        // source labels.
        mMainBreakAdapter.setNvOnItemClickListener { adapter, view, position ->
            mMainBreakAdapter.getItem(position)?.let {
                SensorsDataManager.getInstance().card_click("首页", it.name, "闯关", position.toString())
                BreakthroughDetailListCoorLayoutAc.open(context, it.id.toString(), it.name, "首页", "首页闯关卡片", "舞蹈")
            }
        }
    }


}
