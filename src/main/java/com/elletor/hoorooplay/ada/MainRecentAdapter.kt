/*
 * Hosts the home "recently played" row as a horizontal list of game cards. One lazily created
 * MainRecentItemAdapter is attached once per inner RecyclerView. On each bind it gets at most five
 * games from the row's gameList and a click handler. The click handler records the trigger scene,
 * reports the click, and opens the game through GameRankingUtils.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.MainRecentBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.AdapterMainRecentBinding

class MainRecentAdapter(data: MutableList<MainRecentBean>) :
    BaseBindAdapter<MainRecentBean, AdapterMainRecentBinding>(data) {
    /**
     * Shared across binds, so each bind overwrites the inner list with the current row's games.
     */
    private val mMainRecentItemAdapter by lazy { MainRecentItemAdapter(mutableListOf()) }
    override fun onBindData(
        holder: BindingViewHolder<AdapterMainRecentBinding>,
        position: Int,
        item: MainRecentBean
    ) {
        holder.binding.rvContent.layoutManager
        // The layout manager and adapter are attached only the first time, when no layout manager
        // exists yet.
        if (holder.binding.rvContent.layoutManager == null) {
            holder.binding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.binding.rvContent.adapter = mMainRecentItemAdapter
        }
        // The module exposure always reports the fixed position "1", not the holder's position.
        SensorsDataManager.getInstance().module_exposure(holder.itemView, "首页", "最近玩过", "1")
        // Caps the list at five. Eight games yields indices 0–4, and the subList is a view over
        // gameList, not a copy.
        mMainRecentItemAdapter.setList(item.gameList.let {
            if (it.size > 5) {
                it.subList(0, 5)
            } else {
                it
            }
        })
        mMainRecentItemAdapter.setNvOnItemClickListener { adapter, view, position ->
            mMainRecentItemAdapter.getItem(position)?.let {
                // The shared trigger_scene is assigned before the click is reported and before
                // openGame runs.
                SaveUtils.trigger_scene = "最近玩过"
                SensorsDataManager.getInstance().card_click("首页", it.gname, "最近玩过", position.toString())
                // The eighth argument is 2 only when needVip == 1 and lockState != 1, otherwise 1.
                // For example, needVip 1 with lockState 0 gives 2, needVip 1 with lockState 1
                // gives 1, and needVip 0 gives 1. The later arguments pass needVip == 1 as a flag
                // and "VIP" or "免费" as a label.
                GameRankingUtils.openGame(
                    context,
                    it.gid,
                    false,
                    it,
                    it.keyboard,
                    null,
                    null,
                    (if (it.needVip == 1 && it.lockState != 1) {
                        2
                    } else {
                        1
                    }),
                    null,
                    1,
                    false,
                    "首页",
                    it.needVip == 1,
                    (if (it.needVip == 1) "VIP" else "免费"),
                    false
                )
            }
        }
    }

}
