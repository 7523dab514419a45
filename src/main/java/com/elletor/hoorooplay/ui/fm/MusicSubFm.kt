/*
 * Shows one music category as a list of game cards with inline video previews, sort tabs,
 * pull-to-refresh and click handling that sends each card to a game, an unlock flow or the
 * membership page. listAll holds the unsorted data, and progressSubFilter picks the sort for the
 * selected tab and hands the result to the adapter. Each sort splits listAll into locked,
 * break-unlock and VIP-unlock groups and joins them in that order. On a full adapter change and
 * while the list scrolls, the visible row range goes to ScrollCalculatorHelper, whose callback
 * asks the adapter to play that row's video. On pause every player stops, and on resume the
 * fragment either runs a deferred refresh or rebinds the last playing row at its saved progress,
 * with needRefresh and isInit carrying state between the observers and onResume.
 */
package com.elletor.hoorooplay.ui.fm

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.GameListBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logD
import com.elletor.common.ext.logE
import com.elletor.common.ext.observeForever
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.setTextBold
import com.elletor.common.ext.gone
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.roundview.RoundTextView
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.MusicLibAdapter
import com.elletor.hoorooplay.databinding.FmMusicSubBinding
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.utils.MusicPlayerManager
import com.elletor.hoorooplay.utils.ScrollCalculatorHelper
import com.elletor.hoorooplay.widget.TopRoundPlayerView
import com.elletor.hoorooplay.widget.UnlockMusicDialog

@SensorsDataIgnoreTrackAppViewScreen
class MusicSubFm : BaseFragment<BaseVM, FmMusicSubBinding>() {
    companion object {
        /**
         * typeId is set as a field, not as an argument, so it is lost if the system recreates the
         * fragment. Requests use categoryName, which is kept in the arguments and survives.
         */
        fun getInstance(categoryName: String, typeId: String): MusicSubFm {
            val musicSubFm = MusicSubFm()
            musicSubFm.typeId = typeId
            musicSubFm.arguments = Bundle().apply {
                putString("categoryName", categoryName)
            }
            return musicSubFm
        }
    }

    /**
     * Built on first access with requireContext(), so touching it before the fragment is attached
     * throws IllegalStateException.
     */
    val mUnlockMusicDialog: UnlockMusicDialog by lazy {
        UnlockMusicDialog(requireContext())
    }

    var categoryName: String by bundle("")

    /**
     * Created lazily with an empty list. Its currentPlayerPosition of -1 is treated throughout as
     * no row playing, and its module_name is what card clicks report to analytics.
     */
    val ad: MusicLibAdapter by lazy { MusicLibAdapter(mutableListOf()) }
    var typeId = ""

    /**
     * firstVisibleItem and lastVisibleItem cache the visible row range; the data observer and both
     * scroll callbacks reload them from linearLayoutManager right before each
     * ScrollCalculatorHelper.onScroll call.
     */
    var firstVisibleItem: Int = 0

    /**
     * Stays false until the first onResume finishes. Before that, refresh() leaves the adapter's
     * playback flags alone and the login observer does not refresh.
     */
    var isInit = false
    /**
     * Passed to ad.playVideo by the scroll helper's callback and set false by any scroll; it is
     * separate from ad.isRefresh.
     */
    var isRefresh = false
    var isRequesting = false
    var lastVisibleItem: Int = 0
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set when a login or break-refresh event arrives while the fragment is not resumed; the next
     * onResume consumes it with a refresh.
     */
    var needRefresh = false
    var scrollCalculatorHelper: ScrollCalculatorHelper? = null

    /**
     * True until the first scroll-state change, which forces one onScroll pass even where
     * onScrolled would skip it.
     */
    var isFirst = true

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before the helper is assigned below and reads scrollCalculatorHelper with !!,
        // so it relies on no full data change being reported before that assignment.
        ad.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // On every full data change the playing row is forgotten and the list jumps to the
                // top, then the new visible range goes through onScroll so the helper sees it
                // without waiting for a user scroll.
                ad.currentPlayerPosition = -1

                mBind.rvContentList.scrollToPosition(0)
                ad.isRefresh = true
                linearLayoutManager?.let {
                    firstVisibleItem = it.findFirstVisibleItemPosition()
                    lastVisibleItem = it.findLastVisibleItemPosition()
                }
                // The third argument is last minus first: with rows 0 to 2 visible it is 2, one
                // less than the number of visible rows.
                scrollCalculatorHelper!!.onScroll(
                        mBind.rvContentList, firstVisibleItem,
                        lastVisibleItem,
                        lastVisibleItem - firstVisibleItem
                )

                logD(firstVisibleItem.toString(), "registerAdapterDataObserver+++++++++registerAdapterDataObserver")
                logD(lastVisibleItem.toString(), "registerAdapterDataObserver+++++++++registerAdapterDataObserver")
            }
        })
        linearLayoutManager = LinearLayoutManager(requireContext())
        mBind.rvContentList.layoutManager = linearLayoutManager
        mBind.rvContentList.adapter = ad
        // Pull-to-refresh calls refresh() with showLoad left at its default of false.
        mBind.refreshLayout.setOnRefreshListener {
            refresh()
        }
        ad.isStateViewEnable = true
        // list_no_data is the state view layout the adapter uses once isStateViewEnable is on.
        ad.setStateViewLayout(requireContext(), R.layout.list_no_data)
        // The bounds sit 180.getDp() above and 120.getDp() below mid-screen; on a 2000-pixel-tall
        // screen where those come to 540 and 360, they are 460 and 1360. The callback passes the
        // row layout and PlayerView to ad.playVideo, and the !! throws if the helper hands over
        // null.
        scrollCalculatorHelper = ScrollCalculatorHelper(R.id.videoView, (ScreenUtil.getScreenHeight() / 2 - 180.getDp()).toInt(), (ScreenUtil.getScreenHeight() / 2 + 120.getDp()).toInt())
        { layout, playerView ->
            ad.playVideo(layout!!, playerView!!, isRefresh)
        }
        mBind.rvContentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the first state change, such as the first drag, recomputes the range and
                // calls onScroll unconditionally, covering the 0-to-0 range that onScrolled skips.
                // Every state change is then forwarded to the helper.
                if (isFirst) {
                    linearLayoutManager?.let {
                        firstVisibleItem = it.findFirstVisibleItemPosition()
                        lastVisibleItem = it.findLastVisibleItemPosition()
                    }
                    scrollCalculatorHelper!!.onScroll(mBind.rvContentList, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem)
                    isFirst = false
                }
                scrollCalculatorHelper!!.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll movement clears isRefresh, so videos the helper starts from scrolling
                // get false.
                isRefresh = false
                linearLayoutManager?.let {
                    firstVisibleItem = it.findFirstVisibleItemPosition()
                    lastVisibleItem = it.findLastVisibleItemPosition()
                }
                // Returns when only row 0 is visible. An empty list does not stop here:
                // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1), so onScroll
                // receives -1, -1 and 0.
                if (firstVisibleItem == 0 && lastVisibleItem == 0) {
                    return
                }
                scrollCalculatorHelper!!.onScroll(
                    recyclerView, firstVisibleItem,
                    lastVisibleItem,
                    lastVisibleItem - firstVisibleItem
                )
            }
        })
    }

    /**
     * Runs the reload in scopeLife; the adapter reset and the needRefresh clear follow
     * refreshMusicSub in the same block. Within this fragment only the first load from
     * initLazyObserver passes showLoad as true.
     */
    fun refresh(showLoad: Boolean = false) {
        scopeLife {
            // refreshMusicSub replaces listAll, applies the current tab's sort and direction, and
            // stops the pull-to-refresh spinner.
            refreshMusicSub(showLoad)
            // Adapter playback flags are reset only after the first onResume; the initial load
            // leaves them as they are.
            if (isInit) {
                ad.isRefresh = true
                ad.currentPlayerPosition = -1
            }
            // A pending deferred refresh is dropped because this run already reloads the data.
            if (needRefresh) {
                needRefresh = false
            }
        }
    }

    /**
     * Starts the first load with showLoad true, then registers the lifecycle, login,
     * break-refresh, card-click and tab observers.
     */
    override fun initLazyObserver() {
        super.initLazyObserver()
        refresh(true)
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            // 当Fragment变为可见时（RESUMED状态）
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Cleared first so code reading isPause sees the fragment as visible even when the
                // branches below return early.
                MusicPlayerManager.getInstance().isPause = false
                // The first onResume only sets isInit; the initial data comes from refresh(true)
                // above.
                if (isInit) {
                    // A refresh deferred while hidden wins over resuming the old video; because
                    // isInit is true, that refresh also resets currentPlayerPosition to -1.
                    if (needRefresh) {
                        refresh()
                        needRefresh = false
                    } else {
                        if (ad.currentPlayerPosition == -1) {
                            // No row was playing. This return leaves onResume and skips the isInit
                            // assignment, which is already true on this path.
                            return
                        }
                        // runCatching catches any exception here, such as a stale index into
                        // ad.data or a videoView that is null or not a TopRoundPlayerView, and the
                        // resume then does nothing further.
                        runCatching {
                            val layoutManager = mBind.rvContentList.layoutManager
                            // runCatching is inline, so when the row is off screen and
                            // findViewByPosition gives null, this return leaves onResume without
                            // touching any player.
                            val listItem: View = layoutManager!!.findViewByPosition(ad.currentPlayerPosition)
                                ?: return
                            val video: PlayerView? = listItem.findViewById(R.id.videoView)
                            val ivSnapshot = listItem.findViewById<ImageView>(R.id.ivSnapshot)
                            ivSnapshot?.gone()
                            val ivTopMute = listItem.findViewById<ImageView>(R.id.ivTopMute)
                            ivTopMute?.gone()
                            val videoUrl: String? = ad.data[ad.currentPlayerPosition].videoUrl
                            logD(videoUrl, "++++++++++++")
                            videoUrl ?: return@runCatching

                            // All players are released before the row gets the player for its URL,
                            // then playback is prepared from the progress saved for that URL, so
                            // the video continues where it stopped on pause.
                            MusicPlayerManager.getInstance().releaseAll()
                            video?.player = ad.getPlayer(videoUrl)
                            (video as TopRoundPlayerView).muteOrNo()
                            MusicPlayerManager.getInstance().preparePlayer(videoUrl, videoUrl, MusicPlayerManager.getInstance().getProgress(videoUrl), true)
                        }
                    }
                }
                isInit = true
            }

            // 当Fragment变为不可见时（PAUSED状态）
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // The pause flag is set before the players stop, while onResume clears it again.
                // Code reading isPause can tell a hidden fragment from an idle player.
                MusicPlayerManager.getInstance().isPause = true
                logD("onFragmentPaused+++++++++++++++")
                MusicPlayerManager.getInstance().pauseAllPlayer()
            }
        })
        // While resumed, a login change refreshes only if the user is logged in and the first
        // resume has happened, and a logout does nothing. While not resumed, the refresh is
        // deferred through needRefresh whatever the login state.
        LoginManager.userAccountLive.observeForever(this) {
            runCatching {
                if (isResumed) {
                    if (LoginManager.isLogin() && isInit) {
                        refresh()
                    }
                } else {
                    needRefresh = true
                }
            }
        }
        // Same deferral as the login observer, but while resumed any emission refreshes, with no
        // login or isInit check.
        LiveConstants.playGameBreakRefresh.observeForever(this) {
            runCatching {
                if (isResumed) {
                    refresh()
                } else {
                    needRefresh = true
                }
            }

        }
        ad.setListener(object : MusicLibAdapter.IListItemClick {
            override fun itemClick(info: GameListBean, position: Int) {
                //数据埋点用
                SaveUtils.trigger_scene = "曲库卡片"

                // The scene is stored before the click event is sent; ad.module_name holds the
                // category and tab label set by progressSubFilter.
                SensorsDataManager.getInstance().card_click("曲库", info.gname, ad.module_name, position.toString())

                // For a locked item, or an item that unlocks by break, breakPop 1 shows the unlock
                // dialog instead of opening the game. The two openGame calls differ only in
                // is_challenge_active.
                if (info.lockState == 1) {
                    if (info.breakPop == 1) {
                        scopeLife {
                            MusicBreakUnlocker(info, this@MusicSubFm).unlock()
                        }
                        // Leaves itemClick at once; the unlock itself runs in the coroutine
                        // launched just above.
                        return
                    }
                    // lockState is 1 here, so free always evaluates to 1.
                    GameRankingUtils.openGame(
                        requireContext(),
                        info.gid,
                        false,
                        game = info,
                        keyboard = info.keyboard,
                        free = if (info.needVip == 1 && info.lockState != 1) 2 else 1,
                        fromPage = "曲库",
                        needVip = (info.needVip == 1),
                        unlock_method = info.getSensorUnlockMethod(),
                        is_challenge_active = false,
                        beats_type = info.musicType,
                        challenge_id = info.breakId.toString(),
                        challenge_name = info.breakName,
                        current_level_status = true,
                        challenge_level_index = info.breakIndex
                    )
                } else if (info.lockState == 0 && info.vipUnlock == 1) {
                    // An item with lockState 0 and vipUnlock 1 opens the member center even if
                    // breakUnlock is also 1, because this branch is tested first. An item matching
                    // none of the branches only gets the tracking above.
                    UserMemberCenterAc.open(
                        requireContext(),
                        game_id = info.gid.toString(),
                        game_name = info.gname,
                        page_name = "曲库"
                    )
                } else if (info.lockState == 0 && info.breakUnlock == 1) {
                    if (info.breakPop == 1) {
                        scopeLife {
                            MusicBreakUnlocker(info, this@MusicSubFm).unlock()
                        }
                        return
                    }
                    // lockState is 0 here, so free is 2 when needVip is 1 and 1 otherwise.
                    GameRankingUtils.openGame(
                        requireContext(),
                        info.gid,
                        false,
                        game = info,
                        keyboard = info.keyboard,
                        free = if (info.needVip == 1 && info.lockState != 1) 2 else 1,
                        fromPage = "曲库",
                        needVip = (info.needVip == 1),
                        unlock_method = info.getSensorUnlockMethod(),
                        is_challenge_active = true,
                        beats_type = info.musicType,
                        current_level_status = true,
                        challenge_id = info.breakId.toString(),
                        challenge_name = info.breakName,
                        challenge_level_index = info.breakIndex
                    )
                }
            }
        })
        // Only user-driven changes restyle the tabs. Each tab must be a LinearLayout with its
        // TextView at child 0 and, for sort tabs, the arrow ImageView at child 1; the casts throw
        // otherwise.
        mBind.dslTablayoutSub.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (fromUser) {
                val textView = (mBind.dslTablayoutSub.getChildAt(fromIndex) as LinearLayout).getChildAt(0) as TextView
                textView.setTextBold(false)
                textView.setTextColor(Color.parseColor("#B2FFFFFF"))
                val textView1 = (mBind.dslTablayoutSub.getChildAt(toIndex) as LinearLayout).getChildAt(0) as TextView
                textView1.setTextBold(true)
                textView1.setTextColor(Color.parseColor("#FFFFFF"))
                // Tapping the selected tab again flips its sort direction, while moving to another
                // tab re-sorts with that tab's current direction.
                if (reselect) {
                    setTabAscOrDesc(toIndex)
                } else {
                    progressSubFilter()
                }
            }

        }
    }

    override fun initObserver() {
        super.initObserver()

    }

    /**
     * Rebuilds the adapter list from listAll for the selected tab and sets module_name to
     * categoryName plus the tab label. For tabs 2 to 4 the arrow's tag sets the direction: "asc"
     * maps to type 1, and anything else maps to type 2, including a missing tag, which toString
     * renders as "null". Any other index leaves the list unchanged.
     */
    fun progressSubFilter() {
        when (mBind.dslTablayoutSub.currentItemIndex) {

            0 -> {
                ad.module_name = categoryName + "-推荐"
                ad.setList(recommendSort())

            }

            1 -> {
                ad.module_name = categoryName + "-最新"
                ad.setList(newSort())
            }

            2 -> {
                val childAt = (mBind.dslTablayoutSub.getChildAt(
                    mBind.dslTablayoutSub.currentItemIndex) as LinearLayout)
                    .getChildAt(1) as ImageView
                ad.module_name = categoryName + "-难度"
                if (childAt.tag.toString() == "asc") {
                    ad.setList(hardSort(1))
                } else {
                    ad.setList(hardSort(2))
                }
            }

            3 -> {
                val childAt = (mBind.dslTablayoutSub.getChildAt(
                    mBind.dslTablayoutSub.currentItemIndex) as LinearLayout)
                    .getChildAt(1) as ImageView
                ad.module_name = categoryName + "-BPM"
                if (childAt.tag.toString() == "asc") {
                    ad.setList(bpmSort(1))
                } else {
                    ad.setList(bpmSort(2))
                }
            }

            4 -> {
                val childAt = (mBind.dslTablayoutSub.getChildAt(
                    mBind.dslTablayoutSub.currentItemIndex) as LinearLayout)
                    .getChildAt(1) as ImageView
                ad.module_name = categoryName + "-时长"
                if (childAt.tag.toString() == "asc") {
                    ad.setList(timeSort(1))
                } else {
                    ad.setList(timeSort(2))
                }
            }

            else -> {

            }
        }
    }

    /**
     * Toggles the arrow of sort tabs 2 to 4 between asc and desc and swaps its icon, then re-sorts
     * with the new direction. A tag other than "asc", including none, becomes "asc". Tabs 0 and 1
     * have no direction, so reselecting them does nothing.
     */
    fun setTabAscOrDesc(toIndex: Int) {
        when (toIndex) {
            2, 3, 4 -> {
                val childAt = (mBind.dslTablayoutSub.getChildAt(toIndex) as LinearLayout).getChildAt(1) as ImageView
                if (childAt.tag.toString() == "asc") {
                    childAt.tag = "desc"
                    childAt.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.jiangxu_icon))
                } else {
                    childAt.tag = "asc"
                    childAt.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.shengxu_icon))
                }
                progressSubFilter()
            }

        }
    }

    /**
     * Builds a centered tab label with 16dp text and 14dp side padding. setCompoundDrawables uses
     * the drawable's own bounds, which start at zero size, so setBounds to the intrinsic size is
     * what makes the VIP icon visible.
     */
    private fun getTabData(itemTitle: String): TextView {
        val textView = RoundTextView(requireContext())
        textView.text = itemTitle
        textView.gravity = Gravity.CENTER
        if (itemTitle == "VIP") {
            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.vip_music_icon)
            drawable?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                textView.setCompoundDrawables(drawable, null, null, null)
            }
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        textView.setPadding(14.getDp().toInt(), 0.getDp().toInt(), 14.getDp().toInt(), 0.getDp().toInt())
        return textView
    }

    /**
     * Unsorted source for every sort method below. They read it only through filter and never
     * modify it, so each tab switch sorts the same data again.
     */
    var listAll: MutableList<GameListBean> = mutableListOf()

    /**
     * Groups in order: lockState 1, then lockState 0 with breakUnlock 1, then lockState 0 with
     * vipUnlock 1. An item in no group is left out, and an item with both unlock flags appears
     * twice. Within a group type 1 sorts hardLevelNew ascending and any other type descending,
     * then older createdTime first, then shorter timeCostNew.
     */
    fun hardSort(type: Int): List<GameListBean> {
        val list: MutableList<GameListBean> = mutableListOf()
        if (listAll.isEmpty()) {
            return emptyList()
        }
        val mutableListGroup1 = listAll.filter { it.lockState == 1 }
        val mutableListGroup2 = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val mutableListGroup3 = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        list.addAll(mutableListGroup1.sortedWith { bean1, bean2 ->
            var compare =
            if (type == 1) {
                bean1.hardLevelNew.compareTo(bean2.hardLevelNew)
            } else {
                bean2.hardLevelNew.compareTo(bean1.hardLevelNew)
            }
            // For type 1, items (level 3, created 200), (level 1, created 100) and (level 3,
            // created 100) come out as level 1, then level 3 created 100, then level 3 created
            // 200.
            val compare1 = bean1.createdTime.toLong().compareTo(bean2.createdTime.toLong())

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        list.addAll(mutableListGroup2.sortedWith { bean1, bean2 ->
            var compare = if (type == 1) {
                bean1.hardLevelNew.compareTo(bean2.hardLevelNew)
            } else {
                bean2.hardLevelNew.compareTo(bean1.hardLevelNew)
            }
            val compare1 = bean1.createdTime.toLong().compareTo(bean2.createdTime.toLong())

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        list.addAll(mutableListGroup3.sortedWith { bean1, bean2 ->
            var compare = if (type == 1) {
                bean1.hardLevelNew.compareTo(bean2.hardLevelNew)
            } else {
                bean2.hardLevelNew.compareTo(bean1.hardLevelNew)
            }
            val compare1 = bean1.createdTime.toLong().compareTo(bean2.createdTime.toLong())

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        return list
    }

    /**
     * Uses the same three groups as hardSort. Within each, higher manageWeight comes first, then
     * older createdTime, lower hardLevelNew and shorter timeCostNew. The empty checks only skip
     * adding an empty group and do not change the result.
     */
    fun recommendSort(): List<GameListBean> {
        val list: MutableList<GameListBean> = mutableListOf()
        if (listAll.isEmpty()) {
            return emptyList()
        }
        logE(listAll.size, "recommendSort+++++++++")
        val mutableListGroup1 = listAll.filter { it.lockState == 1 }
        val mutableListGroup2 = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val mutableListGroup3 = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        if (!mutableListGroup1.isNullOrEmpty()) {
            list.addAll(mutableListGroup1.sortedWith { bean1, bean2 ->
                var compare = bean2.manageWeight.compareTo(bean1.manageWeight)
                val compare1 = bean1.createdTime.toLong().compareTo(bean2.createdTime.toLong())
                val compare2 = bean1.hardLevelNew.compareTo(bean2.hardLevelNew)

                if (compare == 0) {
                    if (compare1 != 0) {
                        compare = compare1
                    } else {
                        if (compare2 != 0) {
                            compare = compare2
                        } else {
                            compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                        }

                    }

                }
                compare
            })
        }


        if (!mutableListGroup2.isNullOrEmpty()) {
            list.addAll(mutableListGroup2.sortedWith { bean1, bean2 ->
                var compare = bean2.manageWeight.compareTo(bean1.manageWeight)
                val compare1 = bean1.createdTime.toLong().compareTo(bean2.createdTime.toLong())
                val compare2 = bean1.hardLevelNew.compareTo(bean2.hardLevelNew)

                if (compare == 0) {
                    if (compare1 != 0) {
                        compare = compare1
                    } else {
                        if (compare2 != 0) {
                            compare = compare2
                        } else {
                            compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                        }

                    }

                }
                compare
            })
        }
        if (!mutableListGroup3.isNullOrEmpty()) {
            list.addAll(mutableListGroup3.sortedWith { bean1, bean2 ->
                var compare = bean2.manageWeight.compareTo(bean1.manageWeight)
                val compare1 = bean1.createdTime.toLong().compareTo(bean2.createdTime.toLong())
                val compare2 = bean1.hardLevelNew.compareTo(bean2.hardLevelNew)

                if (compare == 0) {
                    if (compare1 != 0) {
                        compare = compare1
                    } else {
                        if (compare2 != 0) {
                            compare = compare2
                        } else {
                            compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                        }

                    }

                }
                compare
            })
        }
        return list
    }

    /**
     * Within each hardSort group the newest createdTime comes first, then lower hardLevelNew, then
     * shorter timeCostNew.
     */
    fun newSort(): List<GameListBean> {
        val list: MutableList<GameListBean> = mutableListOf()
        if (listAll.isEmpty()) {
            return emptyList()
        }
        val mutableListGroup1 = listAll.filter { it.lockState == 1 }
        val mutableListGroup2 = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val mutableListGroup3 = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        list.addAll(mutableListGroup1.sortedWith { bean1, bean2 ->
            var compare = bean2.createdTime.toLong().compareTo(bean1.createdTime.toLong())
            val compare1 = bean1.hardLevelNew.compareTo(bean2.hardLevelNew)

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        list.addAll(mutableListGroup2.sortedWith { bean1, bean2 ->
            var compare = bean2.createdTime.toLong().compareTo(bean1.createdTime.toLong())
            val compare1 = bean1.hardLevelNew.compareTo(bean2.hardLevelNew)

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        list.addAll(mutableListGroup3.sortedWith { bean1, bean2 ->
            var compare = bean2.createdTime.toLong().compareTo(bean1.createdTime.toLong())
            val compare1 = bean1.hardLevelNew.compareTo(bean2.hardLevelNew)

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        return list
    }

    /**
     * Within each hardSort group type 1 sorts bpm ascending and any other type descending. Ties go
     * to the newer createdTime, unlike hardSort where the older one wins, then to shorter
     * timeCostNew.
     */
    fun bpmSort(type: Int): List<GameListBean> {
        val list: MutableList<GameListBean> = mutableListOf()
        if (listAll.isEmpty()) {
            return emptyList()
        }
        val mutableListGroup1 = listAll.filter { it.lockState == 1 }
        val mutableListGroup2 = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val mutableListGroup3 = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        list.addAll(mutableListGroup1.sortedWith { bean1, bean2 ->
            var compare = if (type == 1) {
                bean1.bpm.compareTo(bean2.bpm)
            } else {
                bean2.bpm.compareTo(bean1.bpm)
            }
            // Two items at bpm 120 created at 100 and 200 come out as 200 then 100 in either
            // direction.
            val compare1 = bean2.createdTime.toLong().compareTo(bean1.createdTime.toLong())

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        list.addAll(mutableListGroup2.sortedWith { bean1, bean2 ->
            var compare = if (type == 1) {
                bean1.bpm.compareTo(bean2.bpm)
            } else {
                bean2.bpm.compareTo(bean1.bpm)
            }
            val compare1 = bean2.createdTime.toLong().compareTo(bean1.createdTime.toLong())

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        list.addAll(mutableListGroup3.sortedWith { bean1, bean2 ->
            var compare = if (type == 1) {
                bean1.bpm.compareTo(bean2.bpm)
            } else {
                bean2.bpm.compareTo(bean1.bpm)
            }
            val compare1 = bean2.createdTime.toLong().compareTo(bean1.createdTime.toLong())

            if (compare == 0) {
                if (compare1 != 0) {
                    compare = compare1
                } else {
                    compare = bean1.timeCostNew.compareTo(bean2.timeCostNew)
                }

            }
            compare
        })
        return list
    }

    /**
     * Sorts each hardSort group on timeCostNew alone. sortedWith is stable, so ties keep their
     * order from listAll.
     */
    fun timeSort(type: Int): List<GameListBean> {
        val list: MutableList<GameListBean> = mutableListOf()
        if (listAll.isEmpty()) {
            return emptyList()
        }
        val mutableListGroup1 = listAll.filter { it.lockState == 1 }
        val mutableListGroup2 = listAll.filter { it.lockState == 0 && it.breakUnlock == 1 }
        val mutableListGroup3 = listAll.filter { it.lockState == 0 && it.vipUnlock == 1 }
        list.addAll(mutableListGroup1.sortedWith { bean1, bean2 ->
            if (type == 1) {
                bean1.timeCostNew.compareTo(bean2.timeCostNew)
            } else {
                bean2.timeCostNew.compareTo(bean1.timeCostNew)
            }
        })
        list.addAll(mutableListGroup2.sortedWith { bean1, bean2 ->
            if (type == 1) {
                bean1.timeCostNew.compareTo(bean2.timeCostNew)
            } else {
                bean2.timeCostNew.compareTo(bean1.timeCostNew)
            }
        })
        list.addAll(mutableListGroup3.sortedWith { bean1, bean2 ->
            if (type == 1) {
                bean1.timeCostNew.compareTo(bean2.timeCostNew)
            } else {
                bean2.timeCostNew.compareTo(bean1.timeCostNew)
            }
        })
        return list
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Only calls super; players are paused by the lifecycle observer registered in
     * initLazyObserver.
     */
    override fun onPause() {
        super.onPause()
    }
}
