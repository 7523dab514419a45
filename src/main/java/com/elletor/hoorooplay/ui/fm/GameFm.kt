/*
 * Builds a tabbed game screen whose pages come from a category list fetched at lazy init. getMenu
 * creates one GameSubFm per category plus a leading page, adds a tab view for each category, and
 * relies on ViewPager2Delegate to keep tabs and pages in step. The adapter reads mFragments
 * directly, so that list must be filled before notifyDataSetChanged. A forever-observer on the
 * account LiveData keeps the VIP expiry text current and is removed on ON_DESTROY. A resume hook
 * refetches the menu when the tabs failed to load, and saved popup entries with a matching type
 * and target are shown as an ad dialog.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.ModuleType
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.dp
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.utils.toDataString
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.GameItemAdapter
import com.elletor.hoorooplay.databinding.FmGameBinding
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.widget.AppAdDialog
import com.elletor.common.widgets.roundview.RoundTextView
import rxhttp.tryAwait
import rxhttp.toAwait

@SensorsDataFragmentTitle(title = "VIP-游戏")
class GameFm : BaseFragment<BaseVM, FmGameBinding>() {
    var isInit = false
    /**
     * Pages in adapter order; getMenu puts one more entry here than the number of tab views it
     * adds.
     */
    private val mFragments: MutableList<GameSubFm> by lazy { ArrayList() }
    private val pageAdapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            /**
             * Returns the instance already built in getMenu instead of constructing a new one, so
             * position must be below mFragments.size.
             */
            override fun createFragment(position: Int): GameSubFm {
                return mFragments[position]
            }
        }
    }

    companion object {
        /**
         * Attaches an empty Bundle, so the fragment carries no arguments.
         */
        fun getInstance(): GameFm {
            val fragment = GameFm()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.tvTime.onClick {
            SensorsDataManager.getInstance().button_click("VIP-游戏", "VIP时长")

            UserMemberCenterAc.open(requireContext(), page_name = "游戏页")
        }
        // Links tab selection and page swipes before the adapter is set, so later page changes are
        // mirrored in the tabs.
        ViewPager2Delegate.install(mBind.viewPager2, mBind.dslTablayout, false)
        mBind.viewPager2.setAdapter(pageAdapter)
        // With the state view enabled, list_no_data is shown whenever rvAda holds no items.
        rvAda.isStateViewEnable = true
        rvAda.setStateViewLayout(requireContext(), R.layout.list_no_data)
        LoginManager.userAccountLive?.let { liveData ->
            val observer = Observer<UserAccountBean> {
                // Any failure while formatting vipDeadline or setting the text is swallowed, which
                // leaves the previous text in place; the text is only updated while logged in.
                runCatching {
                    if (LoginManager.isLogin()) {
                        mBind.tvTime.text =
                            getString(R.string.expiration_date) + it.vipDeadline.toDataString("yyyy/MM/dd")
                    }
                }
            }
            // observeForever is not tied to any lifecycle, so the ON_DESTROY hook below is the
            // only thing that detaches it.
            liveData.observeForever(observer)
            // Stop observing once the fragment is destroyed
            runMian {
                // Lifecycle observers must be registered on the main thread, hence the runMian
                // wrapper.
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        liveData.removeObserver(observer)
                    }
                })
            }
        }
        mBind.ivGameBtn.onClick {
            SensorsDataManager.getInstance().button_click("VIP-游戏", "健身切换")

            // Only posts 1 to the shared LiveData; the actual switch is handled by whoever
            // observes fitGameSwitch.
            LiveConstants.fitGameSwitch.postValue(1)
        }

        rvAda.setNvOnItemClickListener { _, view, position ->
            val item = rvAda.getItem(position)
            if (item != null) {
                SensorsDataManager.getInstance().card_click("VIP-游戏", item.gname, rvAda.module_name, position.toString())
                // free is 2 only when the item needs VIP and lockState is not 1: needVip=1 with
                // lockState=0 gives 2, while needVip=1 with lockState=1, or needVip=0, gives 1.
                GameRankingUtils.openGame(
                    requireContext(),
                    item.gid,
                    false,
                    item,
                    item.keyboard,
                    free = if (item.needVip == 1 && item.lockState != 1) 2 else 1,
                    type = 1,
                    intentNoConnect = false,
                    fromPage = "游戏列表",
                    needVip = item.needVip == 1,
                    unlock_method = "VIP",
                    is_challenge_active = false,
                    beats_type = item.superSubType
                )
            }
        }
    }

    var listAll: MutableList<GameListBean> = ArrayList()
    private var mainTypeName = ""
    private var categoryName = ""
    private val pageSize = 20
    private var pageNum = 1
    private val rvAda by lazy {
        GameItemAdapter(ArrayList())
    }

    fun getMenu() {
        // Posting to the tab layout defers the request until after the view's queued work runs.
        mBind.dslTablayout.post {
            scopeLife {
                // tryAwait yields null after its handler shows the error, and a non-zero code
                // shows bean.msg but still returns bean.data; the catch turns any other failure
                // into a null list.
                val list = try {
                    val bean = RequestRepository.getCategoryList(1)
                        .toAwait<BaseBean<MutableList<ModuleType>>>()
                        .tryAwait { e ->
                            logD(
                                e, "toBaseBean+++"
                            )
                            e.showErrorMsg()
                        }
                    if (bean != null && bean.code != 0) {
                        Exception(bean.msg).showErrorMsg()
                    }
                    bean?.data
                } catch (e: Throwable) {
                    e.showErrorMsg()
                    null
                }
                // A null or empty list leaves pages and tabs untouched, so the onResume check
                // below retries later.
                if (!list.isNullOrEmpty()) {
                    mBind.viewPager2.offscreenPageLimit = 3
                    // Clearing first keeps a repeated successful fetch from stacking duplicate
                    // pages.
                    mFragments.clear()
                    mFragments.add(GameSubFm.getInstance("", "游戏"))

                    list.forEach {
                        val view = getTabData(it.name)
                        mBind.dslTablayout.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

                        mFragments.add(GameSubFm.getInstance(it.name, ""))

                    }
                    // The whole set is replaced, so a full refresh is used instead of per-item
                    // notifications.
                    pageAdapter.notifyDataSetChanged()
                    mBind.viewPager2.setCurrentItem(0, false)
                }
            }
        }

    }

    override fun initLazyObserver() {
        super.initLazyObserver()
        getMenu()
        //处理广告弹窗
        processPopList()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // isInit is false on the first resume, which only sets the flag because getMenu
                // has just run; later resumes refetch when dslTablayout has at most one child.
                if (isInit && mBind.dslTablayout.childCount <= 1) {
                    getMenu()
                }
                isInit = true
            }
        })
    }

    private val mAdDia by lazy {
        AppAdDialog(requireActivity())
    }

    /**
     * Every matching entry dismisses the dialog and shows it again with new data, so only the last
     * match stays visible.
     */
    fun processPopList() {
        if (SaveUtils.popList.isNotEmpty()) {
            SaveUtils.popList.forEach {
                if (it.popType == 11 && it.popTarget == "3") {
                    if (mAdDia.isShowing) {
                        mAdDia.dismiss()
                    }
                    mAdDia.setDate(it, requireActivity().title.toString())
                    mAdDia.show()
                }
            }
        }
    }

    private fun getTabData(itemTitle: String): TextView {
        val title = RoundTextView(requireContext())
        title.text = itemTitle
        title.gravity = Gravity.CENTER
        // Only the "VIP" title gets the left icon; bounds are set because setCompoundDrawables
        // draws nothing without them.
        if (itemTitle.toString() == "VIP") {
            ContextCompat.getDrawable(requireContext(), R.mipmap.vip_music_icon)
                ?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    title.setCompoundDrawables(this, null, null, null)
                }
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // 14dp horizontal padding and none vertically, since the tab fills the layout's height.
        title.setPadding(14.dp.toInt(), 0.dp.toInt(), 14.dp.toInt(), 0.dp.toInt())
        return title
    }

}
