/*
 * Builds a tabbed fitness screen: a tab layout is linked to a ViewPager2 whose pages are FitSubFm
 * instances made from a fetched category list. initView wires the pager, the membership expiry
 * label and the game switch button. initLazyObserver then fetches the categories, shows any
 * matching popup ads and adds a resume hook that fetches again when no tabs exist. getMenu adds
 * tab views and pages in the same order. The adapter reads mFragments directly, so tab i and page
 * i refer to the same category.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.FitnessTypeItemParent
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.isOther
import com.elletor.common.ext.onClick
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanNotToast
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.toDataString
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.roundview.RoundTextView
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.FmFitBinding
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.widget.AppAdDialog

@SensorsDataFragmentTitle(title = "VIP-健身")
class FitFm : BaseFragment<BaseVM, FmFitBinding>() {

    companion object {
        /**
         * The arguments bundle is attached empty, so the fragment reads nothing from arguments.
         */
        fun getInstance(): FitFm {
            val fragment = FitFm()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays false until the first onResume, so only later resumes can trigger a refetch.
     */
    var isInit = false
    var subTypeDetail = 0
    /**
     * This list is the adapter's only page source, and its order must match the tab views added in
     * getMenu.
     */
    internal val mFragments by lazy { mutableListOf<FitSubFm>() }
    private val pageAdapter by lazy {
        // The adapter is bound to this fragment, so page fragments are managed by its child
        // FragmentManager and lifecycle.
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            /**
             * Returns the stored instance instead of creating one, so position must be within
             * mFragments.size.
             */
            override fun createFragment(position: Int): FitSubFm {
                return mFragments[position]
            }
        }
    }
    var subTypeDetailName = "全部"
    /**
     * Created on first use in processPopList, and this one dialog is reused for every matching
     * popup.
     */
    private val mAdDia by lazy { AppAdDialog(requireActivity()) }

    override fun initView(savedInstanceState: Bundle?) {
        ViewPager2Delegate.install(mBind.viewPager2, mBind.dslTablayout, false)
        mBind.viewPager2.adapter = pageAdapter
        mBind.tvTime.onClick {
            SensorsDataManager.getInstance().button_click("VIP-健身", "VIP时长")
            UserMemberCenterAc.open(requireContext(), page_name = "健身页")
        }
        // 会员时间处理
        LoginManager.userAccountLive?.let { live ->
            val observer = Observer<UserAccountBean> {
                // runCatching swallows errors from formatting the deadline or touching the
                // binding. When the user is not logged in, the label keeps its previous text.
                runCatching {
                    if (LoginManager.isLogin()) {
                        val vipDeadline = it.vipDeadline.toDataString("yyyy/MM/dd")
                        mBind.tvTime.text = "${getString(R.string.expiration_date)}$vipDeadline"
                    }
                }
            }
            // observeForever delivers updates whatever the lifecycle state. That is why the
            // observer is removed manually on ON_DESTROY; otherwise it would outlive the fragment.
            live.observeForever(observer)
            // Lifecycle.addObserver must run on the main thread.
            runMian {
                lifecycle.addObserver(
                    LifecycleEventObserver { source, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            live.removeObserver(observer)
                        }
                    }
                )
            }
        }
        // The button is hidden when isOther() is true or gameSwitch is 0. Any other switch value
        // shows it.
        if (isOther()) {
            mBind.ivGameBtn.gone()
        } else {
            if (SaveUtils.editionSwitch.gameSwitch == 0) {
                mBind.ivGameBtn.gone()
            } else {
                mBind.ivGameBtn.visible()
            }
        }
        mBind.ivGameBtn.onClick {
            SensorsDataManager.getInstance().button_click("VIP-健身", "游戏切换")
            // Publishes 2 through shared LiveData so its observers handle the switch. postValue
            // delivers later on the main thread.
            LiveConstants.fitGameSwitch.postValue(2)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun initLazyObserver() {
        super.initLazyObserver()
        getMenu()
        processPopList()
        // 恢复时若分类标签为空则重新获取
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // The first resume only sets isInit. On a later resume, for example after a
                    // failed or empty fetch left zero tabs, categories are fetched again.
                    if (isInit && mBind.dslTablayout.childCount <= 0) {
                        getMenu()
                    }
                    isInit = true
                }
            }
        )
    }

    // 获取分类集合
    fun getMenu() {
        // Posting defers the request until the tab layout has been attached.
        mBind.dslTablayout.post {
            scopeLife {
                val mTempData = RequestRepository.getFitnessTypeList()
                    .toBaseDataBeanNotToast<FitnessTypeItemParent>()
                // A null response, null list or empty list leaves the existing tabs and pages
                // unchanged.
                mTempData?.itemList?.let {
                    if (it.isNotEmpty()) {
                        mFragments.clear()
                        // Keeps up to three pages on each side of the current one alive.
                        mBind.viewPager2.offscreenPageLimit = 3
                        it.forEachIndexed { index, item ->
                            mBind.dslTablayout.addView(
                                getTabData(item.name).apply {
                                    // Stores the category's search value on the tab view as a
                                    // string.
                                    tag = item.searchParaValue.toString()
                                },
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            mFragments.add(
                                FitSubFm.getInstance(
                                    item.name,
                                    item.searchParaValue
                                )
                            )
                        }
                        // Jumps to the first page without animation.
                        mBind.viewPager2.setCurrentItem(0, false)
                    }
                }
            }
        }
    }

    // 创建分类标题View
    internal fun getTabData(itemTitle: String): TextView {
        val textView: TextView = RoundTextView(requireContext())
        textView.text = itemTitle
        textView.gravity = Gravity.CENTER
        // Only a title exactly equal to "VIP" gets the leading icon.
        if (itemTitle.toString() == "VIP") {
            val drawable = ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.vip_music_icon
            )
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size
                // is applied here.
                drawable.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                textView.setCompoundDrawables(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            16f
        )
        textView.setPadding(
            14.dp.toInt(),
            0.dp.toInt(),
            14.dp.toInt(),
            0.dp.toInt()
        )
        return textView
    }

    // 处理弹窗逻辑
    fun processPopList() {
        // Selects popups with popType 11 and popTarget "2". If several match, each one dismisses
        // the previous one, so the last match stays shown.
        if (SaveUtils.popList.isNotEmpty()) {
            val data = SaveUtils.popList
            data.forEach {
                if (it.popType == 11 && it.popTarget == "2") {
                    if (mAdDia.isShowing)
                        mAdDia.dismiss()
                    // The activity title is passed to the dialog along with the popup entry.
                    mAdDia.setDate(it, requireActivity().title.toString())
                    mAdDia.show()
                }
            }
        }
    }
}
