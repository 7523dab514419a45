/*
 * Shows one category of fitness courses in a list that can be re-sorted by tapping tabs for
 * recommended order, difficulty, duration and calories. getList fetches the category's courses
 * once into listAll, and progressSubFilter then builds a sorted copy for the current tab and hands
 * it to the adapter. The tab views double as state: the arrow ImageView in each sortable tab keeps
 * its direction in its tag, which setTabAscOrDesc toggles and progressSubFilter reads. A tap on a
 * course logs a card click using the adapter's module_name, set during filtering, and then opens
 * the game for that course.
 */
package com.elletor.hoorooplay.ui.fm

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.CourseItem
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.logD
import com.elletor.common.ext.logE
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.ext.setTextBold
import com.elletor.common.ext.toGameListBean
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.FitListItemAdapter
import com.elletor.hoorooplay.databinding.FmFitSubBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import rxhttp.tryAwait
import rxhttp.toAwait

@SensorsDataIgnoreTrackAppViewScreen
class FitSubFm : BaseFragment<BaseVM, FmFitSubBinding>() {


    /**
     * Stays false until the first onResume, so the first resume does not fetch again while
     * initLazyObserver's fetch is already under way.
     */
    var isInit = false


    /**
     * Used only as the prefix of the adapter's module_name for tracking.
     */
    private var subTypeDetailName: String by bundle(defValue = "")
    /**
     * Category id sent to getFitList; 0 if no argument was supplied.
     */
    internal var subTypeDetail: Int by bundle(defValue = 0)
    /**
     * Unsorted cache of the last non-empty server result; every sort works on a copy of it, so
     * switching tabs never needs a new request.
     */
    var listAll: MutableList<CourseItem> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvContent.adapter = rvAda
        // Whenever the adapter reports a full data change, the list jumps back to the top, so a
        // new sort order is shown from its first item.
        rvAda.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                mBind.rvContent.scrollToPosition(0)
            }
        })
        // Pull-to-refresh empties the visible list first and reloads without the loading dialog,
        // because the refresh header already shows progress.
        mBind.smartRefreshLayout.setOnRefreshListener {
            rvAda.setList(null)
            getList(false)
        }
        rvAda.isStateViewEnable = true
        rvAda.setStateViewLayout(
            requireContext(),
            R.layout.list_no_data
        )
        // Null items are ignored, so a tap on a position with no item does nothing.
        rvAda.setNvOnItemClickListener { adapter, view, position ->
            val item = rvAda.getItem(position)
            if (item != null) {
                SaveUtils.trigger_scene = "健身列表"
                // The module_name was set by progressSubFilter for the current tab and direction,
                // so the click event records which sort the user saw.
                SensorsDataManager.getInstance().card_click(
                    "VIP-健身", item.name,
                    rvAda.module_name,
                    position.toString()
                )
                // needVip is true for any free value other than 1, and the course's subTypeDetail
                // is passed on as beats_type.
                GameRankingUtils.openGame(
                    requireContext(),
                    item.gameId,
                    false,
                    item.toGameListBean(),
                    item.keyboard,
                    free = item.free,
                    courseId = item.id.toLong(),
                    type = 1,
                    fromPage = "健身列表",
                    needVip = item.free != 1,
                    unlock_method = "VIP",
                    is_challenge_active = false,
                    beats_type = item.subTypeDetail
                )

            }
        }
        // Only taps (fromUser) are handled. Tapping the selected tab again (reselect) flips its sort
        // direction, while tapping another tab just re-applies the current filter to the list.
        mBind.dslTablayoutSub.observeIndexChange { from, to, reselect, fromUser ->
            if (fromUser) {

                // Each tab is expected to be a LinearLayout with its label TextView at index 0
                // and, for sortable tabs, the arrow ImageView at index 1; another layout would
                // make these casts throw.
                val fromView = (mBind.dslTablayoutSub.getChildAt(from) as LinearLayout).getChildAt(0) as TextView
                fromView.setTextBold(false)
                fromView.setTextColor(Color.parseColor("#B2FFFFFF"))

                val toView = (mBind.dslTablayoutSub.getChildAt(to) as LinearLayout).getChildAt(0) as TextView
                toView.setTextBold(true)
                toView.setTextColor(Color.parseColor("#FFFFFF"))

                if (reselect) {
                    setTabAscOrDesc(to)
                } else {
                    progressSubFilter()
                }
            }

        }


    }

    /**
     * Only tabs 1 to 3 have a sort direction; reselecting tab 0 changes nothing.
     */
    fun setTabAscOrDesc(toIndex: Int) {
        if (toIndex == 1 || toIndex == 2 || toIndex == 3) {

            val view = (mBind.dslTablayoutSub.getChildAt(toIndex) as LinearLayout).getChildAt(1) as ImageView
            // A tag of "asc" becomes "desc"; any other value, including a null tag whose toString
            // is "null", becomes "asc", so the first reselect of an untagged tab sorts ascending.
            if (view.tag.toString() == "asc") {
                view.tag = "desc"
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.jiangxu_icon
                    )
                )
            } else {
                view.tag = "asc"
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.shengxu_icon
                    )
                )
            }
            // Re-sorts immediately so the list matches the arrow just drawn.
            progressSubFilter()
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes retry quietly only when nothing has been loaded yet, for example after a
        // failed or empty first request.
        if (isInit && listAll.size <= 0) {
            getList(false)
        }
        isInit = true
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun initLazyObserver() {
        super.initLazyObserver()
        // First load of the fragment, shown with the loading dialog.
        getList(true)
    }

    fun getList(showLoad: Boolean) {
        scopeLife {
            if (showLoad) {
                showLoad("正在加载...")
            }
            // Request errors are reported through showErrorMsg and give null. A reply with a
            // non-zero code still has its message shown, but its data is passed on.
            val data = try {
                RequestRepository.getFitList(subTypeDetail).toAwait<BaseBean<MutableList<CourseItem>>>()
                    .tryAwait {
                        logD(it, "toBaseBean+++")
                        it.showErrorMsg()
                    }?.apply {
                        if (this.code != 0) {
                            Exception(this.msg).showErrorMsg()
                        }
                    }?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            data?.let {
                // Only a non-empty result replaces the cache; an empty or failed reply keeps the
                // previous listAll and leaves the adapter as it was.
                if (it.isNotEmpty()) {
                    listAll.clear()
                    listAll.addAll(it)
                    progressSubFilter()
                }

            }


            // Runs whatever the outcome, so the refresh header never stays open after a failed
            // request.
            mBind.smartRefreshLayout.finishRefresh()
            if (showLoad) {
                hideLoad()
            }


        }
    }

    fun progressSubFilter() {
        // The tab index picks the sort key, and for tabs 1 to 3 the arrow tag picks the direction:
        // "asc" passes type 1 (ascending), anything else passes 2 (descending).
        when (mBind.dslTablayoutSub.currentItemIndex) {
            0 -> {
                rvAda.module_name = "${subTypeDetailName}-推荐"
                rvAda.setList(recommendSort())
            }

            1 -> {
                val view = (mBind.dslTablayoutSub.getChildAt(mBind.dslTablayoutSub.currentItemIndex) as LinearLayout)
                    .getChildAt(1) as ImageView
                rvAda.module_name = "${subTypeDetailName}-难度"
                if (view.tag.toString() == "asc") {
                    rvAda.module_name = "${subTypeDetailName}-难度升序"

                    rvAda.setList(hardSort(1))
                } else {
                    rvAda.module_name = "${subTypeDetailName}-难度降序"

                    rvAda.setList(hardSort(2))
                }
            }

            2 -> {
                val view = (mBind.dslTablayoutSub.getChildAt(mBind.dslTablayoutSub.currentItemIndex) as LinearLayout)
                    .getChildAt(1) as ImageView
                rvAda.module_name = "${subTypeDetailName}-时长"

                if (view.tag.toString() == "asc") {
                    rvAda.module_name = "${subTypeDetailName}-时长升序"

                    rvAda.setList(timeSort(1))
                } else {
                    rvAda.module_name = "${subTypeDetailName}-时长降序"

                    rvAda.setList(timeSort(2))
                }
            }

            3 -> {
                val view = (mBind.dslTablayoutSub.getChildAt(mBind.dslTablayoutSub.currentItemIndex) as LinearLayout)
                    .getChildAt(1) as ImageView
                rvAda.module_name = "${subTypeDetailName}-卡路里"

                if (view.tag.toString() == "asc") {
                    rvAda.module_name = "${subTypeDetailName}-卡路里升序"
                    rvAda.setList(calSort(1))
                } else {
                    rvAda.module_name = "${subTypeDetailName}-卡路里降序"
                    rvAda.setList(calSort(2))
                }
            }
        }
    }

    /**
     * Newest first by createdTime; returns an empty list when nothing is cached.
     */
    fun recommendSort(): MutableList<CourseItem> {
        val list = mutableListOf<CourseItem>()
        if (listAll.isEmpty()) {
            return mutableListOf()
        }
        logE(listAll.size, "recommendSort+++++++++")
        val listT = mutableListOf<CourseItem>()
        listT.addAll(listAll)
        if (listT.isNotEmpty()) {

            // sortedWith returns a new list, so listAll keeps its server order.
            listT.sortedWith(Comparator { o1, o2 ->
                o2.createdTime.compareTo(o1.createdTime)
            }).apply {
                list.addAll(this)
            }


        }
        return list
    }

    /**
     * type 1 sorts by hardLevelNew ascending, any other value descending, and ties go newest
     * first. Example with type 1 and items (level 2, time 10), (1, 5), (2, 20): the result is (1,
     * 5), (2, 20), (2, 10).
     */
    fun hardSort(type: Int): MutableList<CourseItem> {
        val list = mutableListOf<CourseItem>()
        if (listAll.isEmpty()) {
            return mutableListOf()
        }
        logE(listAll.size, "recommendSort+++++++++")
        val listT = mutableListOf<CourseItem>()
        listT.addAll(listAll)

        listT.sortedWith(Comparator { o1, o2 ->
            val compare: Int = if (type == 1) {
                o1.hardLevelNew.compareTo(o2.hardLevelNew)
            } else {
                o2.hardLevelNew.compareTo(o1.hardLevelNew)
            }

            if (compare == 0) {
                o2.createdTime.compareTo(o1.createdTime)
            } else {
                compare
            }
        }).apply {
            list.addAll(this)
        }


        return list
    }

    /**
     * Same scheme as hardSort on timeCostNew: type 1 puts the shortest course first, any other
     * type the longest, and equal durations are ordered newest first.
     */
    fun timeSort(type: Int): MutableList<CourseItem> {
        val list = mutableListOf<CourseItem>()
        if (listAll.isEmpty()) {
            return mutableListOf()
        }
        logE(listAll.size, "recommendSort+++++++++")
        val listT = mutableListOf<CourseItem>()
        listT.addAll(listAll)

        listT.sortedWith(Comparator { o1, o2 ->
            val compare: Int = if (type == 1) {
                o1.timeCostNew.compareTo(o2.timeCostNew)
            } else {
                o2.timeCostNew.compareTo(o1.timeCostNew)
            }

            if (compare == 0) {
                o2.createdTime.compareTo(o1.createdTime)
            } else {
                compare
            }
        }).apply {
            list.addAll(this)
        }
        return list
    }

    /**
     * Same scheme on calorieNum; for example type 2 with calories 100, 300, 300 puts the two 300s
     * first, the newer one ahead, then 100.
     */
    fun calSort(type: Int): MutableList<CourseItem> {
        val list = mutableListOf<CourseItem>()
        if (listAll.isEmpty()) {
            return mutableListOf()
        }
        logE(listAll.size, "recommendSort+++++++++")
        val listT = mutableListOf<CourseItem>()
        listT.addAll(listAll)

        listT.sortedWith(Comparator { o1, o2 ->
            val compare: Int = if (type == 1) {
                o1.calorieNum.compareTo(o2.calorieNum)
            } else {
                o2.calorieNum.compareTo(o1.calorieNum)
            }

            if (compare == 0) {
                o2.createdTime.compareTo(o1.createdTime)
            } else {
                compare
            }
        }).apply {
            list.addAll(this)
        }

        return list
    }

    /**
     * Built on first use in initView and shared by the click handler, the refresh listener and
     * every sort.
     */
    private val rvAda: FitListItemAdapter by lazy {
        FitListItemAdapter()
    }

    companion object {
        /**
         * Stores the name and type under keys named after the two bundle-backed properties, which
         * read them back with "" and 0 as defaults.
         */
        fun getInstance(subTypeDetailName: String, subTypeDetail: Int): FitSubFm {
            val fm = FitSubFm()
            val bundle = Bundle()
            bundle.putString("subTypeDetailName", subTypeDetailName)
            bundle.putInt("subTypeDetail", subTypeDetail)
            fm.arguments = bundle
            return fm
        }
    }
}
