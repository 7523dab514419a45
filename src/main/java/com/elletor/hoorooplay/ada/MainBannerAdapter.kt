/*
 * Binds the home banner section, a horizontally looping carousel plus a one-row grid of indicator
 * bars, both fed from the same bannerList. The two child adapters are created once per
 * MainBannerAdapter and shared by every holder it binds. Layout managers and the indicator
 * decoration are attached only on a view's first bind. The lists, start position, click listener
 * and selection callback are reset on each bind. Taps route by jumpType: 1 and 7 open a game, 2
 * opens a web page, 8 opens a breakthrough list, and any other type only reports the click.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.MainDataBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.dp
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.decoration.GridSpaceItemNewDecoration
import com.elletor.hoorooplay.databinding.AdapterMainBannerBinding
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.utils.WebViewUtils
import com.elletor.hoorooplay.widget.looper.LooperLinearLayoutManager

class MainBannerAdapter(data: MutableList<MainDataBean>) :
    BaseBindAdapter<MainDataBean, AdapterMainBannerBinding>(data) {
    /**
     * Lazily created and shared by every holder, so binding a second holder replaces the list the
     * first one shows.
     */
    private val adapter by lazy { MainBannerItemAdapter() }
    private val mBannerIndicatorAdapter by lazy { MainBannerIndicatorAdapter(ArrayList()) }

    override fun onBindData(
        holder: BindingViewHolder<AdapterMainBannerBinding>,
        position: Int,
        item: MainDataBean
    ) {
        // A null layout manager marks a fresh view, and the guard keeps the looping manager from
        // being replaced on rebinds.
        if (holder.binding.rvBanner.layoutManager == null) {
            holder.binding.rvBanner.layoutManager = LooperLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.binding.rvBanner.adapter = adapter
        }
        // The click position is the looping adapter position, so it is wrapped before lookup;
        // position 10 with 4 banners resolves to banner 2.
        adapter.setNvOnItemClickListener { adapter, view, position ->
            this.adapter.getItem(position % this.adapter.data.size)?.let {
                SensorsDataManager.getInstance().banner_click("首页", it.name, "${position % this.adapter.data.size}")
                when(it.jumpType){
                    1->{
                        if (it.gameData!=null) {
                            // Set before the launch so the opened game is attributed to the banner
                            // slot.
                            SaveUtils.trigger_scene = "banner广告位"
                            // The eighth argument is 2 when the game needs VIP and lockState is
                            // not 1, otherwise 1; for example, needVip 1 with lockState 0 gives 2.
                            // The label argument is "VIP" only when vipUnlock is 1.
                            GameRankingUtils.openGame(
                                context,
                                it.jumpTarget.toLong(),
                                false, it.gameData,
                                it.gameData!!.keyboard,
                                null,
                                null,
                                if (it.gameData!!.needVip == 1 && it.gameData!!.lockState != 1) 2 else 1,
                                null,
                                1,
                                false,
                                "首页",
                                it.gameData!!.needVip == 1,
                                if (it.gameData!!.vipUnlock==1) "VIP" else "免费",
                                false,
                            )
                        }
                    }
                    2->{
                        WebViewUtils.launch(context, it.jumpTarget)
                    }
                    8->{
                        // Skipped when superBreak is null, since its name is passed as the list
                        // title.
                        if(it.superBreak!=null) {
                            BreakthroughDetailListCoorLayoutAc.open(
                                context,
                                it.jumpTarget,
                                it.superBreak!!.name,
                                "首页",
                                "首页Banner闯关",
                                "舞蹈"
                            )
                        }
                    }
                    // Type 7 runs the same game launch as type 1.
                    7->{
                        if (it.gameData!=null) {
                            SaveUtils.trigger_scene = "banner广告位"
                            GameRankingUtils.openGame(
                                context,
                                it.jumpTarget.toLong(),
                                false, it.gameData,
                                it.gameData!!.keyboard,
                                null,
                                null,
                                if (it.gameData!!.needVip == 1 && it.gameData!!.lockState != 1) 2 else 1,
                                null,
                                1,
                                false,
                                "首页",
                                it.gameData!!.needVip == 1,
                                if (it.gameData!!.vipUnlock==1) "VIP" else "免费",
                                false,
                            )
                        }
                    }
                }
            }
        }
        if (holder.binding.rvIndicator.layoutManager == null) {
            // The span count equals the banner count so every bar fits on one row. It is fixed at
            // first bind, so a later list of a different length keeps the old span.
            holder.binding.rvIndicator.layoutManager = GridLayoutManager(context, item.bannerList.size)
            holder.binding.rvIndicator.addItemDecoration(
                GridSpaceItemNewDecoration(
                    item.bannerList.size,
                    0,
                    7.dp.toInt()
                )
            )
            holder.binding.rvIndicator.adapter = mBannerIndicatorAdapter
            holder.binding.rvBanner.selectionAction = { pos, itemView ->
                mBannerIndicatorAdapter.selected = pos
            }
        }
        // Both adapters get the same list, so indicator i always matches banner i.
        mBannerIndicatorAdapter.setList(item.bannerList)
        adapter.setList(item.bannerList)
        // Start near the middle of the looping range, aligned to the first banner
        holder.binding.rvBanner.currentPosition = 1073741823 - (1073741823 % adapter.data.size)
        // 1073741823 % 4 is 3, so with 4 banners both the current position and the scroll target
        // are 1073741820, which wraps to banner 0 with room to scroll either way.
        holder.binding.rvBanner.scrollToPosition(1073741823 - (1073741823 % adapter.data.size))
        // This replaces the callback set on first bind and wraps the looping position, so position
        // 1073741821 with 4 banners highlights bar 1.
        holder.binding.rvBanner.selectionAction = { pos, itemView ->
            mBannerIndicatorAdapter.selected = pos % adapter.data.size
        }
    }
}
