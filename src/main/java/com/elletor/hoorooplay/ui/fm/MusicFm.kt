/*
 * Shows the music library screen: a tab strip linked to a ViewPager2 whose pages are MusicSubFm
 * instances, with the first two fixed (all and VIP) and the rest built from a category list
 * fetched at load. getMenu fills mFragments and adds the tab views in one pass, so page positions
 * match tab positions, and pageAdapter serves those prebuilt instances. typeId holds a pending
 * category to open: getMenu or jumpType selects its page and then clears it, and jumpType runs on
 * each resume after the first. Selecting a tab restyles the VIP label and moves the pager, and
 * popup entries of type 8 are shown when the lazy setup runs.
 */
package com.elletor.hoorooplay.ui.fm

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.bean.ModuleType
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logD
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setTextBold
import com.elletor.common.ext.setViewMarginTop
import com.elletor.common.ext.onClick
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanNotToast
import com.elletor.common.utils.BarUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.roundview.RoundTextView
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.FmMusicBinding
import com.elletor.hoorooplay.utils.MusicPlayerManager
import com.elletor.hoorooplay.widget.AppAdDialog
import com.elletor.hoorooplay.widget.dia.ToupingDialog

@SensorsDataFragmentTitle(title = "曲库")
class MusicFm : BaseFragment<BaseVM, FmMusicBinding>() {
    /**
     * Stays false until the first onResume has passed, so that first resume does not call
     * jumpType.
     */
    var isInit = false

    /**
     * Pages in tab order: index 0 is all, index 1 is VIP, then one page per fetched category. The
     * list is rebuilt only in getMenu.
     */
    val mFragments: MutableList<MusicSubFm> by lazy { mutableListOf() }
    private val pageAdapter by lazy {
        // Returns the stored instances rather than creating new ones, so it must be told through
        // notifyDataSetChanged whenever mFragments is rebuilt.
        object : FragmentStateAdapter(this@MusicFm) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): MusicSubFm {
                return mFragments[position]
            }
        }
    }

    /**
     * Category waiting to be opened. It is matched against the all and vip keys or a MusicSubFm
     * typeId, and reset to empty once its page is chosen, so a later resume does not jump again.
     */
    var typeId: String = ""
    var categoryName = "全部"
    private val mAdDia by lazy { AppAdDialog(requireActivity()) }

    companion object {
        fun getInstance() = MusicFm()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //给TabLayout添加ViewPager2联动delegate.
        ViewPager2Delegate.install(mBind.viewPager2, mBind.dslTablayout, true)
        //给ViewPager2设置适配器.
        mBind.viewPager2.adapter = pageAdapter
        // Pushes the title bar down by the status bar height so it is not drawn under it.
        BarUtils.getStatusBarHeight().let {
            mBind.flTitle.setViewMarginTop(it)
        }


    }

    fun jumpType() {
        // Two or fewer tab children means the fetched category tabs are not in place yet, so the
        // menu is loaded instead, and getMenu itself selects the page for typeId.
        if (mBind.dslTablayout.childCount <= 2) {
            getMenu()
        } else {
            if (typeId.isNotEmpty()) {
                // A typeId with no matching page stays set and is tried again on the next resume.
                for (i in 0 until mFragments.size) {
                    if (mFragments[i].typeId == typeId) {
                        mBind.viewPager2.setCurrentItem(i, false)
                        typeId = ""
                        break
                    }
                }
            }
        }
    }


    fun getMenu() {
        // Posting defers the request until the tab layout has run its queued work; the response is
        // handled inside scopeLife.
        mBind.dslTablayout.post {
            scopeLife {
                val mData = RequestRepository.getCategoryList(4)
                    .toBaseDataBeanNotToast<MutableList<ModuleType>>()
                // An empty or failed response leaves the current pages and tabs as they are.
                if (!mData.isNullOrEmpty()) {
                    mFragments.clear()
                    // Defaults to the all page. Example: categories with ids 7 and 9 and a typeId
                    // of 9 give the pages all, vip, 7 and 9, so index becomes 3.
                    var index = 0
                    mBind.viewPager2.offscreenPageLimit = 3
                    mFragments.add(MusicSubFm.getInstance("全部", "all"))
                    // The all and vip keys match regardless of case, so a typeId of VIP selects
                    // page 1.
                    if (typeId.isNotEmpty() && typeId.lowercase() == "all".lowercase()) {
                        index = mFragments.size - 1
                        typeId = ""
                    }
                    mFragments.add(MusicSubFm.getInstance("VIP", "vip"))
                    if (typeId.isNotEmpty() && typeId.lowercase() == "vip".lowercase()) {
                        index = mFragments.size - 1
                        typeId = ""
                    }
                    mData.forEach {
                        // Only fetched categories get a new tab view; the first two pages rely on
                        // tabs already in the layout, which keeps tab and page indexes aligned.
                        mBind.dslTablayout.addView(getTabData(it.name), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        mFragments.add(MusicSubFm.getInstance(it.name, it.id.toString()))
                        if (typeId.isNotEmpty() && typeId == it.id.toString()) {
                            index = mFragments.size - 1
                            typeId = ""
                        }
                    }
                    pageAdapter.notifyDataSetChanged()
                    mBind.viewPager2.setCurrentItem(index, false)
                }

            }
        }
    }

    override fun initLazyObserver() {
        super.initLazyObserver()
        mBind.ivTouping.onClick {
            SensorsDataManager.getInstance().button_click("曲库", "投屏")
            ToupingDialog(requireContext()).show()
        }
        // Loads the menu once during lazy setup; later reloads happen only through jumpType.
        getMenu()
        processPopList()
        mBind.dslTablayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->

            logD("mBind.dslTablayout" + reselect, "mBind+++++++++++++++")
            if (!reselect) {
                logD("mBind.dslTablayout", "mBind+++++++++++++++")
                // A tap on the already selected tab (reselect) is ignored. Child 1 is the VIP tab;
                // its tvVip label is styled by hand because it is bold and white only while
                // selected and dimmed otherwise.
                if (toIndex == 1) {
                    if (mBind.dslTablayout.getChildAt(toIndex).findViewById<TextView>(R.id.tvVip) != null) {
                        mBind.dslTablayout.getChildAt(toIndex).findViewById<TextView>(R.id.tvVip)
                            .setTextBold(true)
                        mBind.dslTablayout.getChildAt(toIndex).findViewById<TextView>(R.id.tvVip)
                            .setTextColor(Color.parseColor("#FFFFFF"))
                        // categoryName only changes here when the VIP tab is selected.
                        categoryName =
                            mBind.dslTablayout.getChildAt(toIndex).findViewById<TextView>(R.id.tvVip).text.toString()
                    }


                } else {
                    // Any other selection resets the VIP label on tab 1 to normal weight and the
                    // dimmed colour.
                    if (mBind.dslTablayout.getChildAt(1).findViewById<TextView>(R.id.tvVip) != null) {
                        mBind.dslTablayout.getChildAt(1)
                            .findViewById<TextView>(R.id.tvVip).setTextBold(false)
                        mBind.dslTablayout.getChildAt(1).findViewById<TextView>(R.id.tvVip)
                            .setTextColor(Color.parseColor("#B2FFFFFF"))
                    }


                }
                // A tap on a tab turns the pager to it without animation; a programmatic change
                // leaves the pager as it is.
                if (fromUser) {
                    mBind.viewPager2.setCurrentItem(toIndex, false)
                }
            }


        }
    }

    override fun initObserver() {
        super.initObserver()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The first resume only sets the flag; each later resume applies any pending
                // typeId through jumpType.
                if (isInit)
                    jumpType()
                isInit = true
            }
        })
    }


    private fun getTabData(itemTitle: String): TextView {

        // Builds the tab for a fetched category: centred 16dp text with 14dp padding on each side.
        return RoundTextView(requireContext()).apply {
            text = itemTitle
            gravity = Gravity.CENTER
            // A fetched category named exactly VIP gets the icon on its left.
            if (itemTitle.toString() == "VIP") {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.vip_music_icon
                )?.let {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its intrinsic size first.
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    setCompoundDrawables(it, null, null, null)
                }
            }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setPadding(
                14.getDp().toInt(),
                0.getDp().toInt(),
                14.getDp().toInt(),
                0.getDp().toInt()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player when this fragment is destroyed.
        MusicPlayerManager.getInstance().releaseAll()

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Shows the ad dialog for each popList entry of popType 8 and ignores entries of other types.
     * With several such entries the dialog is dismissed and refilled each time, so the last one
     * stays on screen.
     */
    fun processPopList() {

        if (SaveUtils.popList.isNotEmpty()) {
            SaveUtils.popList.forEach {
                if (it.popType == 8) {

                    if (mAdDia.isShowing)
                        mAdDia.dismiss()
                    // The dialog receives the host activity's title as a string along with the
                    // entry.
                    mAdDia.setDate(it, requireActivity().title.toString())
                    mAdDia.show()
                }
            }
        }


    }


}
