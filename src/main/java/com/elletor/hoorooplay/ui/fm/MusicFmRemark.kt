/*
 * Shows a music library list whose rows can play video, plus a top row of category tabs and a row
 * of sort tabs. The top tabs come from the server through getMenu. A category change fetches that
 * category's music group into listAll. progressSubFilter then reorders listAll for the current
 * sort tab and hands the result to the adapter. Each sort function returns three groups, split by
 * unlock state, in a fixed order. Scroll events and adapter resets pass the visible row range to
 * ScrollCalculatorHelper, which chooses the row to play. Fragment lifecycle callbacks pause and
 * resume the shared MusicPlayerManager, and item taps open a game, the member center or the unlock
 * dialog depending on each item's flags.
 */
package com.elletor.hoorooplay.ui.fm

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.Module
import com.elletor.common.bean.ModuleType
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.dp
import com.elletor.common.ext.logD
import com.elletor.common.ext.logE
import com.elletor.common.ext.observeForever
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.setTextBold
import com.elletor.common.ext.setViewMarginTop
import com.elletor.common.ext.onClick
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanNotToast
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.BarUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.roundview.RoundTextView
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.MusicLibAdapter
import com.elletor.hoorooplay.databinding.FmMusicRemarkBinding
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.utils.MusicPlayerManager
import com.elletor.hoorooplay.utils.ScrollCalculatorHelper
import com.elletor.hoorooplay.widget.UnlockMusicDialog
import com.elletor.hoorooplay.widget.dia.ToupingDialog

/**
 * The annotation marks the class as replaced by MusicFm. The class keeps its list state in fields
 * shared by the tab observers, the scroll listener and the sort functions, so they must all run on
 * the main thread in the order the callbacks deliver them.
 */
@Deprecated("废弃", ReplaceWith("MusicFm"))
class MusicFmRemark : BaseFragment<BaseVM, FmMusicRemarkBinding>() {

    /**
     * The first and last visible row positions are shared by the adapter observer and the scroll
     * listener. When linearLayoutManager is null they keep their previous values, and those values
     * are passed on to the helper.
     */
    var firstVisibleItem = 0
    var lastVisibleItem = 0
    /**
     * It is created in initView after the adapter observer has been registered. Every reader
     * checks it for null before asking it for positions.
     */
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * It is assigned in initView and dereferenced with !! in the adapter observer and the scroll
     * listener. It must therefore be set before the adapter first reports a data change or the
     * list first scrolls.
     */
    var scrollCalculatorHelper: ScrollCalculatorHelper? = null
    /**
     * The dialog is built lazily on its first show and then reused for every later locked tap in
     * this fragment.
     */
    val mUnlockMusicDialog by lazy {
        UnlockMusicDialog(requireContext())
    }

    /**
     * The adapter starts empty, and each progressSubFilter call replaces its whole list with
     * setList.
     */
    val ad by lazy {
        MusicLibAdapter(arrayListOf())
    }
    /**
     * The value is handed to ad.playVideo through the helper callback, and onScrolled sets it to
     * false on every scroll.
     */
    var isRefresh = false
    /**
     * It is true only until the first scroll state change. That first change forces one full
     * onScroll pass before events reach the helper normally.
     */
    var isFirst = true

    //标签的名称
    var categoryName = "全部"

    //全部游戏
    var listAll = mutableListOf<GameListBean>()

    /**
     * Layout setup happens here. The title is pushed below the status bar, the list and its play
     * band are wired up, and both scroll paths are routed into scrollCalculatorHelper.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        mBind.flTitle.setViewMarginTop(statusBarHeight)
        // After a full data change, playback is reset to no row and the list goes back to the top.
        // The helper then gets the new visible range, so it can pick a row to play in the fresh
        // list without waiting for a user scroll.
        ad.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                ad.currentPlayerPosition = -1
                mBind.rvContentList.scrollToPosition(0)
                ad.isRefresh = true
                if (linearLayoutManager != null) {
                    //屏幕上第一个可见的item的位置
                    firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                    //屏幕上最后一个可见的item的位置
                    lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
                }
                // The last argument is the span between the two positions, not their count. For
                // example, rows 0 to 2 visible gives 2.
                scrollCalculatorHelper!!.onScroll(
                    mBind.rvContentList,
                    firstVisibleItem,
                    lastVisibleItem,
                    lastVisibleItem - firstVisibleItem
                )
            }
        })
        linearLayoutManager = LinearLayoutManager(requireContext())
        mBind.rvContentList.layoutManager = linearLayoutManager
        mBind.rvContentList.adapter = ad
        // Nothing is paged in, so a load-more pull is ended at once and the list only ever holds
        // one server response.
        mBind.refreshLayout.setOnLoadMoreListener {
            mBind.refreshLayout.finishLoadMore()
        }
        // The play band is centred on the screen, running 180dp above the middle and 120dp below
        // it. For example, on a 2000px screen at density 3 the band runs from 1000 − 540 = 460 to
        // 1000 + 360 = 1360.
        val top = (ScreenUtil.getScreenHeight() / 2 - 180.dp).toInt()
        val bottom = (ScreenUtil.getScreenHeight() / 2 + 120.dp).toInt()
        // The helper looks for R.id.videoView inside rows that fall within the band. It calls back
        // with the row layout and the video view, and ad.playVideo starts playback there.
        scrollCalculatorHelper = ScrollCalculatorHelper(
            R.id.videoView, top, bottom
        ) { layout, videoView ->
            ad.playVideo(layout, videoView, isRefresh)
        }
        mBind.rvContentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the first state change runs this extra pass. After that, onScrolled keeps
                // the helper up to date.
                if (isFirst) {
                    if (linearLayoutManager != null) {
                        //屏幕上第一个可见的item的位置
                        firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                        //屏幕上最后一个可见的item的位置
                        lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
                    }
                    scrollCalculatorHelper!!.onScroll(
                        mBind.rvContentList,
                        firstVisibleItem,
                        lastVisibleItem,
                        lastVisibleItem - firstVisibleItem
                    )
                    isFirst = false
                }
                // Every state change, the first one included, is forwarded so the helper can react
                // when scrolling settles.
                scrollCalculatorHelper!!.onScrollStateChanged(recyclerView, newState)
            }

            // Each scroll step clears isRefresh, reads the visible range again and lets the helper
            // check which row sits in the band.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isRefresh = false
                if (linearLayoutManager != null) {
                    //屏幕上第一个可见的item的位置
                    firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                    //屏幕上最后一个可见的item的位置
                    lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
                }
                logD("$firstVisibleItem", "playVideo+++++++++firstVisibleItem")
                logD("$lastVisibleItem", "playVideo+++++++++lastVisibleItem")
                scrollCalculatorHelper!!.onScroll(
                    recyclerView,
                    firstVisibleItem,
                    lastVisibleItem,
                    lastVisibleItem - firstVisibleItem
                )
            }
        })
    }

    /**
     * The first onFragmentResumed only sets this flag, because initial loading is done in
     * initLazyObserver. Later resumes refill the tabs if needed and resume the player.
     */
    var isInit = false
    /**
     * The first userAccountLive emission only sets this flag. Each later emission refreshes the
     * list while the user is logged in.
     */
    var requestData = false
    /**
     * The callbacks are kept here so that onDestroy can unregister the same instance it
     * registered.
     */
    private var lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * The music group for the current categoryName is fetched again. listAll is replaced only when
     * the response has a non-empty gameList. A null or empty response keeps the old list and
     * leaves the adapter untouched.
     */
    fun refresh() {
        scopeLife {
            val data = RequestRepository.getMusicGroup(categoryName).toBaseDataBeanNotToast<Module>()
            if (data != null && !data.gameList.isNullOrEmpty()) {
                logD("176", "getMusicGroup++++++++++++++++++")
                listAll.clear()
                listAll.addAll(data.gameList)
                progressSubFilter()
            }
        }
    }

    /**
     * 获取标签
     */
    fun getMenu() {
        // The tab layout is first posted to, then category list 4 is requested inside scopeLife.
        // One tab per returned ModuleType is appended after any children already present, and
        // nothing is removed. A null response adds no tabs.
        mBind.dslTablayout.post {
            scopeLife {
                val data = RequestRepository.getCategoryList(4).toBaseDataBeanNotToast<MutableList<ModuleType>>()
                data?.forEach {
                    mBind.dslTablayout.addView(getTabData(it.name))
                }
            }
        }
    }

    /**
     * Observers and listeners are registered here. The first getMenu also runs here, so tabs and
     * data load only once this lazy stage is reached.
     */
    override fun initLazyObserver() {
        super.initLazyObserver()
        //当Fragment 暂停播放声音
        val callbacks = object :
            FragmentManager.FragmentLifecycleCallbacks() {
            // The check matches any MusicFmRemark reported by the manager, not just this instance.
            // Pausing sets the shared isPause flag before stopping every player.
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fm, f)
                if (f is MusicFmRemark) {
                    MusicPlayerManager.getInstance().isPause = true
                    logD("onFragmentPaused+++++++++++++++")
                    MusicPlayerManager.getInstance().pauseAllPlayer()
                }
            }

            // The resume flag is cleared first. The tab refill and player resume then run only on
            // resumes after the first one.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if (f is MusicFmRemark) {
                    MusicPlayerManager.getInstance().isPause = false
                    logD("onFragmentResumed+++++++++++++++")
                    if (isInit) {
                        //如果标签没有数据重新拉取标签
                        if (mBind.dslTablayout.childCount <= 2) {
                            getMenu()
                        }
                        MusicPlayerManager.getInstance().resumePlayer()
                    }
                    isInit = true
                }
            }
        }
        // Registration is recursive, so fragments nested under parentFragmentManager are reported
        // too. The type checks above filter those reports down.
        lifecycleCallbacks = callbacks
        parentFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)

        // The observer lives until ON_DESTROY.
        LoginManager.userAccountLive?.observeForever(this, Lifecycle.Event.ON_DESTROY) {
            if (LoginManager.isLogin() && requestData) {
                logD("203", "getMusicGroup+++userAccountLive")
                refresh()
            }
            requestData = true
        }
        // Every emission refreshes the list, with no login check.
        LiveConstants.playGameBreakRefresh?.observeForever(this, Lifecycle.Event.ON_DESTROY) {
            logD("203", "getMusicGroup+++playGameBreakRefresh")
            refresh()
        }

        // Each tap builds a new ToupingDialog and logs the button click first.
        mBind.ivTouping.onClick {
            SensorsDataManager.getInstance().button_click("曲库", "投屏")
            ToupingDialog(requireContext()).show()
        }

        // Item taps are routed by lockState and the unlock flags. An item with lockState 0 and
        // neither vipUnlock nor breakUnlock set, or with any other lockState, does nothing beyond
        // the analytics call.
        ad.setListener(object : MusicLibAdapter.IListItemClick {
            override fun itemClick(info: GameListBean, position: Int) {
                // The click is logged with the adapter's current module_name, which
                // progressSubFilter sets to categoryName plus the sort label.
                SensorsDataManager.getInstance()
                    .card_click("曲库", info.gname, ad.module_name, position.toString())
                // lockState 1 opens the game directly unless breakPop is 1, in which case the
                // unlock dialog is shown. Here needVip with lockState 1 always gives free = 1.
                if (info.lockState == 1) {
                    if (info.breakPop == 1) {
                        scopeLife {
                            mUnlockMusicDialog.show()
                        }
                    } else {
                        // trigger_scene is set before openGame so that the game launch sees this
                        // entry point.
                        SaveUtils.trigger_scene = "曲库卡片"
                        // This launch is identical to the breakUnlock branch below except that
                        // is_challenge_active is false.
                        GameRankingUtils.openGame(
                            requireContext(),
                            info.gid,
                            false,
                            info,
                            info.keyboard,
                            free = if (info.needVip == 1 && info.lockState != 1) 2 else 1,
                            type = 1,
                            fromPage = "曲库",
                            needVip = info.needVip == 1,
                            unlock_method = info.getSensorUnlockMethod(),
                            is_challenge_active = false,
                            beats_type = info.musicType,
                            challenge_id = info.breakId.toString(),
                            challenge_name = info.breakName,
                            current_level_status = true,
                            challenge_level_index = info.breakIndex
                        )
                    }
                } else if (info.lockState == 0 && info.vipUnlock == 1) {
                    // Items locked behind membership send the user to the member center, tagged
                    // with the game id and name.
                    UserMemberCenterAc.open(
                        requireContext(),
                        game_id = info.gid.toString(),
                        game_name = info.gname,
                        page_name = "曲库"
                    )
                } else if (info.lockState == 0 && info.breakUnlock == 1) {
                    //打开解锁弹窗
                    if (info.breakPop == 1) {
                        scopeLife {
                            mUnlockMusicDialog.show()
                        }
                    } else {
                        // trigger_scene is set here too before the game is opened.
                        SaveUtils.trigger_scene = "曲库卡片"
                        GameRankingUtils.openGame(
                            requireContext(),
                            info.gid,
                            false,
                            info,
                            info.keyboard,
                            free = if (info.needVip == 1 && info.lockState != 1) 2 else 1,
                            type = 1,
                            fromPage = "曲库",
                            needVip = info.needVip == 1,
                            unlock_method = info.getSensorUnlockMethod(),
                            is_challenge_active = true,
                            beats_type = info.musicType,
                            challenge_id = info.breakId.toString(),
                            challenge_name = info.breakName,
                            current_level_status = true,
                            challenge_level_index = info.breakIndex
                        )
                    }
                }
            }
        })

        // This is the first tab load. Later loads happen only through onFragmentResumed when the
        // layout has at most two children.
        getMenu()
        // Only changes to a new tab are handled here; a tap on the selected tab (reselect) is
        // ignored. Index 1 is taken to be the VIP tab, whose label is a tvVip child; every other
        // tab is a plain TextView.
        mBind.dslTablayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (!reselect) {
                // Index 1 takes its category name from its tvVip child. Any other index reads the
                // text of the tab view itself.
                if (toIndex == 1) {
                    //Vip点击
                    if (mBind.dslTablayout.getChildAt(toIndex)
                            .findViewById<TextView?>(R.id.tvVip) != null
                    ) {
                        // The bold, white style is set on the VIP label directly. The plain tabs
                        // are styled by the tab layout, but this nested label is not.
                        mBind.dslTablayout.getChildAt(toIndex)
                            .findViewById<TextView>(R.id.tvVip).setTextBold(true)
                        mBind.dslTablayout.getChildAt(toIndex)
                            .findViewById<TextView>(R.id.tvVip).setTextColor(Color.parseColor("#FFFFFF"))
                        categoryName = mBind.dslTablayout.getChildAt(toIndex)
                            .findViewById<TextView>(R.id.tvVip).text.toString()
                    }
                } else {
                    // Leaving the VIP tab puts its label back to the dim, non-bold style. This
                    // requires the layout to have a child at index 1.
                    if (mBind.dslTablayout.getChildAt(1)
                            .findViewById<TextView?>(R.id.tvVip) != null
                    ) {
                        //取消Vip选中样式
                        mBind.dslTablayout.getChildAt(1)
                            .findViewById<TextView>(R.id.tvVip).setTextBold(false)
                        mBind.dslTablayout.getChildAt(1)
                            .findViewById<TextView>(R.id.tvVip).setTextColor(Color.parseColor("#B2FFFFFF"))
                    }
                    // The cast works for tabs made by getTabData, because RoundTextView is a
                    // TextView.
                    categoryName =
                        (mBind.dslTablayout.getChildAt(toIndex) as TextView).text.toString()

                }
                // Unlike refresh, a tab change clears listAll first. A failed or empty response
                // therefore shows an empty list instead of the previous category.
                scopeLife {
                    val data = RequestRepository.getMusicGroup(categoryName).toBaseDataBeanNotToast<Module>()
                    listAll.clear()
                    if (data != null && !data.gameList.isNullOrEmpty()) {
                        listAll.addAll(data.gameList)
                    }
                    progressSubFilter()
                }
            }
        }

        // Only user taps are handled. Each sub tab is a LinearLayout whose child 0 is the label
        // TextView, and the sort tabs also have the arrow ImageView as child 1.
        mBind.dslTablayoutSub.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (fromUser) {
                //取消之前的改变样式
                val itemSource = mBind.dslTablayoutSub.getChildAt(fromIndex) as LinearLayout
                // The previous sub tab's label goes back to the dim, non-bold style.
                val itemTextSource = itemSource.getChildAt(0) as TextView
                itemTextSource.setTextBold(false)
                itemTextSource.setTextColor(Color.parseColor("#B2FFFFFF"))
                //处理新选中的
                val itemTarget = mBind.dslTablayoutSub.getChildAt(toIndex) as LinearLayout
                // The new sub tab's label gets the bold, white style.
                val itemTextTarget = itemTarget.getChildAt(0) as TextView
                itemTextTarget.setTextBold(true)
                itemTextTarget.setTextColor(Color.parseColor("#FFFFFF"))
                // A tap on the already selected sub tab flips its direction; a tap on another sub
                // tab just refilters with the current direction.
                if (reselect) {
                    // A reselect on tab 0 or 1 does nothing, because setTabAscOrDesc only acts on
                    // indices 2 to 4.
                    setTabAscOrDesc(toIndex)
                } else {
                    progressSubFilter()
                }
            }
        }
    }

    /**
     * No observers are added at this stage, since all of them are registered in initLazyObserver.
     */
    override fun initObserver() {
        super.initObserver()
    }

    /**
     * 排序 0、推荐 1、最新 2、难度 3、BPM 4、时长
     */
    fun progressSubFilter() {
        // The sub tab index chooses the sort. For tabs 2 to 4 the arrow's tag chooses the
        // direction: "asc" gives type 1 and any other tag gives type 2. For example, tab 3 with
        // tag "desc" calls bpmSort(2) and sets module_name to categoryName plus "-BPM". An index
        // outside 0 to 4 leaves the adapter unchanged.
        if (mBind.dslTablayoutSub.currentItemIndex == 0) {
            ad.module_name = categoryName + "-推荐"
            ad.setList(recommendSort())
        } else if (mBind.dslTablayoutSub.currentItemIndex == 1) {
            ad.module_name = categoryName + "-最新"
            ad.setList(newSort())
        } else if (mBind.dslTablayoutSub.currentItemIndex == 2) {
            // The direction is kept only in the arrow ImageView's tag, not in a field of this
            // class.
            val itemSource =
                mBind.dslTablayoutSub.getChildAt(mBind.dslTablayoutSub.currentItemIndex) as LinearLayout
            val imgTarget = (itemSource.getChildAt(1)) as ImageView
            ad.module_name = categoryName + "-难度"
            if (imgTarget.tag.toString() == "asc") {
                ad.setList(hardSort(1))
            } else {
                ad.setList(hardSort(2))
            }
        } else if (mBind.dslTablayoutSub.currentItemIndex == 3) {
            val itemSource =
                mBind.dslTablayoutSub.getChildAt(mBind.dslTablayoutSub.currentItemIndex) as LinearLayout
            val imgTarget = (itemSource.getChildAt(1)) as ImageView
            ad.module_name = categoryName + "-BPM"
            if (imgTarget.tag.toString() == "asc") {
                ad.setList(bpmSort(1))
            } else {
                ad.setList(bpmSort(2))
            }
        } else if (mBind.dslTablayoutSub.currentItemIndex == 4) {
            val itemSource =
                mBind.dslTablayoutSub.getChildAt(mBind.dslTablayoutSub.currentItemIndex) as LinearLayout
            val imgTarget = (itemSource.getChildAt(1)) as ImageView
            ad.module_name = categoryName + "-时长"
            if (imgTarget.tag.toString() == "asc") {
                ad.setList(timeSort(1))
            } else {
                ad.setList(timeSort(2))
            }
        }
    }

    /**
     * 变化排序
     */
    fun setTabAscOrDesc(toIndex: Int) {
        // Only the three sort tabs that have an arrow can flip. Tabs 0 and 1 are ignored and not
        // refiltered.
        if (toIndex == 2 || toIndex == 3 || toIndex == 4) {
            val itemSource = mBind.dslTablayoutSub.getChildAt(toIndex) as LinearLayout
            val imgTarget = (itemSource.getChildAt(1)) as ImageView
            // Each call flips the tag and the icon together, so the tag stays the single source
            // that progressSubFilter reads. "asc" becomes "desc" with jiangxu_icon, and anything
            // else becomes "asc" with shengxu_icon.
            if (imgTarget.tag.toString() == "asc") {
                imgTarget.tag = "desc"
                imgTarget.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.jiangxu_icon
                    )
                )
            } else {
                imgTarget.tag = "asc"
                imgTarget.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.shengxu_icon
                    )
                )
            }

            // The list is refiltered straight after the flip so that its order matches the new
            // arrow.
            progressSubFilter()
        }
    }

    /**
     * 获取视图
     */
    fun getTabData(itemTitle: String): TextView {
        // Each category tab is a centred RoundTextView with 16dip text and 14dp of horizontal
        // padding.
        return RoundTextView(requireContext()).apply {
            text = itemTitle
            gravity = Gravity.CENTER
            // Only the exact title "VIP" gets the icon.
            if (itemTitle.toString() == "VIP") {
                // The bounds are set to the drawable's intrinsic size, because
                // setCompoundDrawables draws with the bounds the drawable already has.
                val drawable: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.mipmap.vip_music_icon)
                drawable?.apply {
                    this.setBounds(
                        0,
                        0,
                        this.intrinsicWidth,
                        this.intrinsicHeight
                    )
                    setCompoundDrawables(drawable, null, null, null)
                }
            }

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setPadding(14.dp.toInt(), 0.dp.toInt(), 14.dp.toInt(), 0.dp.toInt())
        }
    }

    /**
     * 按照难度排序
     */
    fun hardSort(type: Int): MutableList<GameListBean> {
        // All the sort functions split listAll into the same three groups and concatenate them:
        // lockState 1, then lockState 0 with breakUnlock 1, then lockState 0 with vipUnlock 1. An
        // item in none of the groups is left out of the result, and an item with lockState 0 and
        // both flags set appears in two groups.
        val resultList = mutableListOf<GameListBean>()
        if (listAll.isNullOrEmpty()) {
            return mutableListOf()
        }
        val vipList = listAll.filter { it.lockState == 1 }
        val freeTimeList = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val lowerLvipList = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        //已解锁的游戏
        val vipData = vipList.sortedWith { o1, o2 ->
            var compare = 0
            // Difficulty follows the requested direction. Ties fall back to createdTime ascending
            // and then timeCostNew ascending, whatever the direction. For example, with type 2,
            // difficulty 5 comes before 3, and two items of difficulty 3 created at 100 and 200
            // come out 100 first.
            if (type == 1) {
                //升序
                compare = o1.hardLevelNew.compareTo(o2.hardLevelNew)
            } else {
                compare = o2.hardLevelNew.compareTo(o1.hardLevelNew)
            }
            //时间
            val compare1 = o1.createdTime.toLong().compareTo(o2.createdTime.toLong())
            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        //免费游戏
        val freeTimeData = freeTimeList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.hardLevelNew.compareTo(o2.hardLevelNew)
            } else {
                compare = o2.hardLevelNew.compareTo(o1.hardLevelNew)
            }
            //时间
            val compare1 = o1?.createdTime?.toLong()?.compareTo(o2.createdTime.toLong())
            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1!!
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        val lowerLvipData = lowerLvipList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.hardLevelNew.compareTo(o2.hardLevelNew)
            } else {
                compare = o2.hardLevelNew.compareTo(o1.hardLevelNew)
            }
            //时间
            val compare1 = o1.createdTime.toLong().compareTo(o2.createdTime.toLong())
            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        // The groups are appended in a fixed order, so sorting never moves an item across groups.
        resultList.addAll(vipData)
        resultList.addAll(freeTimeData)
        resultList.addAll(lowerLvipData)

        return resultList
    }

    /**
     * 排序 0、推荐 1、最新 2、难度 3、BPM 4、时长
     */
    fun recommendSort(): MutableList<GameListBean> {
        // Within each group the order is manageWeight descending, then createdTime ascending, then
        // hardLevelNew ascending, then timeCostNew ascending. For example, weights 9 and 9 with
        // times 50 and 40 give the item at 40 first. Any item with weight 10 would go before both.
        val resultList = mutableListOf<GameListBean>()
        if (listAll.isNullOrEmpty()) {
            return mutableListOf()
        }
        // The log records the size of listAll each time the recommended sort runs.
        logE(listAll.size, "recommendSort+++++++++")
        val vipList = listAll.filter { it.lockState == 1 }
        val freeTimeList = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val lowerLvipList = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        //已解锁的游戏
        val vipData = vipList.sortedWith { o1, o2 ->
            //推荐(权重 >> 时间 >> 难度 >> 时长)
            var compare = o2.manageWeight.compareTo(o1.manageWeight)
            val compare1 = o1.createdTime.toLong().compareTo(o2.createdTime.toLong())
            val compare2 = o1.hardLevelNew.compareTo(o2.hardLevelNew)

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    if (compare2 != 0) {
                        compare = compare2
                    } else {
                        compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                    }
                }
            }
            compare
        }
        //免费游戏
        val freeTimeData = freeTimeList.sortedWith { o1, o2 ->

            //推荐(权重 >> 时间 >> 难度 >> 时长)
            var compare = o2.manageWeight.compareTo(o1.manageWeight)
            val compare1 = o1.createdTime.toLong().compareTo(o2.createdTime.toLong())
            val compare2 = o1.hardLevelNew.compareTo(o2.hardLevelNew)

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    if (compare2 != 0) {
                        compare = compare2
                    } else {
                        compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                    }
                }
            }
            compare
        }
        val lowerLvipData = lowerLvipList.sortedWith { o1, o2 ->
            //推荐(权重 >> 时间 >> 难度 >> 时长)
            var compare = o2.manageWeight.compareTo(o1.manageWeight)
            val compare1 = o1.createdTime.toLong().compareTo(o2.createdTime.toLong())
            val compare2 = o1.hardLevelNew.compareTo(o2.hardLevelNew)

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    if (compare2 != 0) {
                        compare = compare2
                    } else {
                        compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                    }
                }
            }
            compare
        }
        // These checks skip empty groups, although an empty addAll would add nothing anyway.
        if (!vipData.isNullOrEmpty()) {
            resultList.addAll(vipData)
        }
        if (!freeTimeData.isNullOrEmpty()) {
            resultList.addAll(freeTimeData)
        }
        if (!lowerLvipData.isNullOrEmpty()) {
            resultList.addAll(lowerLvipData)
        }
        return resultList
    }

    /**
     * 排序 0、推荐 1、最新 2、难度 3、BPM 4、时长
     */
    fun newSort(): MutableList<GameListBean> {
        // This sort puts the newest items first. Items created at the same time fall back to
        // easier first, then shorter first. For example, times 300, 300 and 100 with difficulties
        // 4 and 2 give the order 300/2, 300/4, 100.
        val resultList = mutableListOf<GameListBean>()
        if (listAll.isNullOrEmpty()) {
            return mutableListOf()
        }
        val vipList = listAll.filter { it.lockState == 1 }
        val freeTimeList = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val lowerLvipList = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        //已解锁的游戏
        val vipData = vipList.sortedWith { o1, o2 ->
            //最新(时间 >> 难度 >> 时长)
            var compare = o2.createdTime.toLong().compareTo(o1.createdTime.toLong())
            val compare2 = o1.hardLevelNew.compareTo(o2.hardLevelNew)

            if (compare == 0) {
                if (compare2 != 0) {
                    compare = compare2
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        //免费游戏
        val freeTimeData = freeTimeList.sortedWith { o1, o2 ->
            //最新(时间 >> 难度 >> 时长)
            var compare = o2.createdTime.toLong().compareTo(o1.createdTime.toLong())
            val compare2 = o1.hardLevelNew.compareTo(o2.hardLevelNew)

            if (compare == 0) {
                if (compare2 != 0) {
                    compare = compare2
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        val lowerLvipData = lowerLvipList.sortedWith { o1, o2 ->
            //最新(时间 >> 难度 >> 时长)
            var compare = o2.createdTime.toLong().compareTo(o1.createdTime.toLong())
            val compare2 = o1.hardLevelNew.compareTo(o2.hardLevelNew)

            if (compare == 0) {
                if (compare2 != 0) {
                    compare = compare2
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        // The groups are appended in the same fixed order as in the other sorts.
        resultList.addAll(vipData)
        resultList.addAll(freeTimeData)
        resultList.addAll(lowerLvipData)

        return resultList
    }

    /**
     * 按照BPM排序
     */
    fun bpmSort(type: Int): MutableList<GameListBean> {
        // BPM follows the requested direction. Ties fall back to createdTime descending, which is
        // newer first and the opposite of hardSort's tie order, and then to timeCostNew ascending.
        // For example, with type 1, BPM 90 and 120 come out 90 first, and two items at 120 created
        // at 10 and 20 come out 20 first.
        val resultList = mutableListOf<GameListBean>()
        if (listAll.isNullOrEmpty()) {
            return mutableListOf()
        }
        val vipList = listAll.filter { it.lockState == 1 }
        val freeTimeList = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val lowerLvipList = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        //已解锁的游戏
        val vipData = vipList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.bpm.compareTo(o2.bpm)
            } else {
                compare = o2.bpm.compareTo(o1.bpm)
            }

            //时间
            val compare1 = o2.createdTime.toLong().compareTo(o1.createdTime.toLong())
            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }

            compare
        }
        //免费游戏
        val freeTimeData = freeTimeList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.bpm.compareTo(o2.bpm)
            } else {
                compare = o2.bpm.compareTo(o1.bpm)
            }

            //时间
            val compare1 = o2.createdTime.toLong().compareTo(o1.createdTime.toLong())
            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        val lowerLvipData = lowerLvipList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.bpm.compareTo(o2.bpm)
            } else {
                compare = o2.bpm.compareTo(o1.bpm)
            }

            //时间
            val compare1 = o2.createdTime.toLong().compareTo(o1.createdTime.toLong())
            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = o1.timeCostNew.compareTo(o2.timeCostNew)
                }
            }
            compare
        }
        resultList.addAll(vipData)
        resultList.addAll(freeTimeData)
        resultList.addAll(lowerLvipData)

        return resultList
    }

    /**
     * 按照时长排序 0、推荐 1、最新 2、难度 3、BPM 4、时长
     */
    fun timeSort(type: Int): MutableList<GameListBean> {
        // Only timeCostNew is compared. Equal durations keep their order from listAll, because
        // sortedWith is stable. For example, with type 2, durations 30, 60 and 60 come out 60, 60,
        // 30, with the two 60s in their original order.
        val resultList = mutableListOf<GameListBean>()
        if (listAll.isNullOrEmpty()) {
            return mutableListOf()
        }
        val vipList = listAll.filter { it.lockState == 1 }
        val freeTimeList = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val lowerLvipList = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        //已解锁的游戏
        val vipData = vipList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.timeCostNew.compareTo(o2.timeCostNew)
            } else {
                compare = o2.timeCostNew.compareTo(o1.timeCostNew)
            }
            compare
        }
        //免费游戏
        val freeTimeData = freeTimeList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.timeCostNew.compareTo(o2.timeCostNew)
            } else {
                compare = o2.timeCostNew.compareTo(o1.timeCostNew)
            }
            compare
        }
        val lowerLvipData = lowerLvipList.sortedWith { o1, o2 ->
            var compare = 0
            if (type == 1) {
                //升序
                compare = o1.timeCostNew.compareTo(o2.timeCostNew)
            } else {
                compare = o2.timeCostNew.compareTo(o1.timeCostNew)
            }
            compare
        }
        // The groups are appended in the same fixed order as in the other sorts.
        resultList.addAll(vipData)
        resultList.addAll(freeTimeData)
        resultList.addAll(lowerLvipData)

        return resultList
    }


    companion object {
        /**
         * Every call returns a new instance with no arguments set.
         */
        fun getInstance(): MusicFmRemark {
            return MusicFmRemark()
        }
    }

    /**
     * The callbacks are unregistered before super.onDestroy, while parentFragmentManager can still
     * be reached. All players are released after it.
     */
    override fun onDestroy() {
        lifecycleCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        super.onDestroy()
        MusicPlayerManager.getInstance().releaseAll()
    }

    /**
     * Nothing happens here beyond super. Pausing playback is handled by the onFragmentPaused
     * callback instead.
     */
    override fun onPause() {
        super.onPause()
    }

}
