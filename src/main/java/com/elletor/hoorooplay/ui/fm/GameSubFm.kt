/*
 * Shows one category's games as a paged list that supports pull-to-refresh and load-more.
 * getCourseDickList fetches the page named by pageNum with the fragment's categoryName and
 * mainTypeName. Page 1 replaces the adapter data and listAll, and later pages are appended to
 * both. The first fetch runs from initLazyObserver with a loading dialog, and onResume fetches
 * again only on later resumes and only when listAll is empty. Tapping an item records an analytics
 * click and opens that game.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.GamePageBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.getDp
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanNotToast
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.roundview.RoundTextView
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.GameItemAdapter
import com.elletor.hoorooplay.databinding.FmGameSubBinding

@SensorsDataIgnoreTrackAppViewScreen
class GameSubFm : BaseFragment<BaseVM, FmGameSubBinding>() {
    /**
     * Both names are read from the arguments that getInstance writes, and each defaults to an
     * empty string when absent.
     */
    private var categoryName: String by bundle("")
    private var mainTypeName: String by bundle("")
    override fun onResume() {
        super.onResume()
        // isInit is still false on the first resume, so the initial load is left to
        // initLazyObserver.
        if (isInit && listAll.size <= 0){
           getCourseDickList()
        }
        isInit = true
    }
    /**
     * Holds the same items as the adapter, and onResume checks it to decide whether to reload.
     */
    var listAll : MutableList<GameListBean> = mutableListOf()
    private fun getCourseDickList(showLoad: Boolean = false) {
        scopeLife {
            if (showLoad){
                showLoad("正在加载")
            }
            val pageBean =
                RequestRepository.getCategoryGameList(
                    pageNum,
                    pageSize,
                    categoryName,
                    mainTypeName
                ).toBaseDataBeanNotToast<GamePageBean>()
            // When the response is null, the list stays unchanged, but the refresh and load-more
            // indicators below are still finished.
            pageBean?.let { pageData ->
                val lists = pageData.lists
                if (pageNum == 1) {
                    // An empty categoryName gives the module label "全部", and that label is passed
                    // to card_click on item taps.
                    rvAda.module_name = if (categoryName=="")"全部" else categoryName
                    rvAda.setList(pageData.lists)
                    listAll = pageData.lists?.toMutableList() ?: mutableListOf()
                } else {
                    lists?.apply {
                        // This is the size before appending, so with 20 items held it notifies
                        // position 19, the last row that was already shown.
                        val positionStart = rvAda.data.size
                        rvAda.addAll(this)
                        listAll.addAll(this)
                        rvAda.notifyItemChanged(positionStart - 1)
                    }
                }
                // Only a full page allows further loading: 20 items keep load-more enabled, while
                // 13 items or a null list set no more data.
                mBind.smartRefreshLayout.setNoMoreData(!(lists != null && lists.size == pageSize))
            }
            mBind.smartRefreshLayout.finishLoadMore()
            mBind.smartRefreshLayout.finishRefresh()
            if (showLoad){
                hideLoad()
            }
        }
    }
    var isInit = false
    // 通用适配器
    private val rvAda: GameItemAdapter by lazy {
        GameItemAdapter(
            mutableListOf()
        )
    }
    companion object {
        /**
         * Stores the two values under keys that match the names of the two bundle-delegated
         * properties above.
         */
        fun getInstance(categoryName: String,mainTypeName: String): GameSubFm {
            val args = Bundle()
            val fragment = GameSubFm()
            args.putString("categoryName", categoryName)
            args.putString("mainTypeName", mainTypeName)
            fragment.arguments = args
            return fragment
        }
    }
    private val pageSize = 20
    private var pageNum = 1
    override fun initView(savedInstanceState: Bundle?) {

        // onChanged fires on whole-list updates such as setList, so a refresh jumps back to the
        // top.
        rvAda.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                mBind.rvContent.scrollToPosition(0)
            }

        })
        mBind.rvContent.adapter = rvAda

        mBind.smartRefreshLayout.setOnRefreshListener {
            // 刷新
            pageNum = 1
            // Clears the visible rows before the first page is fetched again.
            rvAda.setList(null)
            getCourseDickList()
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            // 更多
            loadMore()
        }

        rvAda.isStateViewEnable = true
        rvAda.setStateViewLayout(requireContext(), R.layout.list_no_data)
        // free is 2 only when the game needs VIP and lockState is not 1, and it is 1 in every
        // other case.
        rvAda.setNvOnItemClickListener { _, _, position ->
            rvAda.getItem(position)?.let {
                SaveUtils.trigger_scene = "游戏列表"
                SensorsDataManager.getInstance().card_click("VIP-游戏",it.gname,rvAda.module_name,"$position")
                GameRankingUtils.openGame(
                    requireContext(),
                    it.gid,
                    false,
                    it,
                    it.keyboard,
                    free = if (it.needVip == 1 && it.lockState != 1) 2 else 1,
                    type = 1,
                    fromPage = "游戏列表",
                    needVip = it.needVip == 1,
                    unlock_method = "VIP",
                    is_challenge_active = false,
                    beats_type = it.superSubType,
                )
            }

        }
    }
    fun loadMore() {
        // The page number advances before the request, so the next fetch asks for the following
        // page.
        pageNum++
        getCourseDickList()
    }


    override fun initLazyObserver() {
        super.initLazyObserver()
        getCourseDickList(true)
    }

    /**
     * Builds a centred 16sp label with 14dp of horizontal padding, and the exact title "VIP" also
     * gets an icon on its left.
     */
    private fun getTabData(itemTitle: String): TextView {
        return RoundTextView(requireContext()).apply {
            text = itemTitle
            gravity= Gravity.CENTER
            if (itemTitle.toString() == "VIP") {
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.vip_music_icon)
                // setCompoundDrawables draws nothing without bounds, which is why the intrinsic
                // size is set first.
                if (drawable != null) {
// 设置图片的大小
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

// 将图片添加到TextView的开头
                    setCompoundDrawables(drawable, null, null, null)
                }
            }
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
            setPadding(14.getDp().toInt(), 0.getDp().toInt(), 14.getDp().toInt(), 0.getDp().toInt())

        }
    }
}
