/*
 * Hosts three pages (non-member, game, fit) in a ViewPager2 that only code can switch, and chooses
 * the visible page from membership status and switches. The first lazy load builds the pages,
 * selects one, and may send a one-off report and then show a tips dialog. Two forever observers on
 * shared live data re-select the page later and are removed on ON_DESTROY. On every resume, a
 * pending typeId is applied once and then cleared.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.logD
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import com.elletor.common.login.isVip
import com.elletor.hoorooplay.databinding.FmVipBinding
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.widget.dia.VipGetTipsDialog
import rxhttp.toAwait
import rxhttp.tryAwait

/*****
 * 类描述：vip fm
 */
@SensorsDataIgnoreTrackAppViewScreen
class VipFm : BaseFragment<BaseVM, FmVipBinding>() {

    /**
     * Page order in fragments is fixed by initFragments: 0 is notVipFm, 1 is gameFm, 2 is fitFm,
     * and every setCurrentItem index below relies on it.
     */
    private lateinit var notVipFm: Fragment
    private lateinit var gameFm: Fragment
    private lateinit var fitFm: Fragment

    private val fragments by lazy { mutableListOf<Fragment>() }

    /**
     * The adapter hands out the stored instances from fragments instead of creating new ones, and
     * its item count follows fragments.size.
     */
    private val pageAda by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }
    }

    companion object {
        fun getInstance(): VipFm {
            return VipFm()
        }
    }

    /**
     * A pending jump request read by jumpType on resume; empty means there is nothing to do.
     */
    var typeId: String = ""

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBind.viewPager.apply {
            // Turning off swiping means only setCurrentItem calls change the page, and a limit of
            // 3 keeps all three pages alive.
            isUserInputEnabled = false
            offscreenPageLimit = 3
            adapter = pageAda
        }
        initFragments()

        // A member sees page 2 when gameSwitch is 0 and page 1 otherwise; a non-member always sees
        // page 0.
        if (isVip()) {
            if (SaveUtils.editionSwitch.gameSwitch == 0) {//当前页面展示项
                mBind.viewPager.setCurrentItem(2, false)
            } else {
                mBind.viewPager.setCurrentItem(1, false)
            }
            // The report runs only while LoginManager.vipDialog is false. The flag is set only
            // when the server returns result true, so a failed or false result means the report
            // repeats on a later load.
            if (!LoginManager.vipDialog) {
                scopeLife {
                    var tempBean: BaseResultBean? = null
                    try {
                        val bean = RequestRepository.reportTutorialOrVipFinish(2)
                            .toAwait<BaseBean<BaseResultBean>>()
                            .tryAwait {
                                it.logD("toBaseBeanWithDialog+++")
                                it.showErrorMsg()
                            }
                        // tryAwait yields null on failure after its handler shows the error, so a
                        // null bean skips this check and leaves tempBean null. A non-zero code
                        // shows bean.msg.
                        if (bean != null && bean.code != 0) {
                            Exception(bean.msg).showErrorMsg()
                        }
                        tempBean = bean?.data
                    } catch (e: Throwable) {
                        e.showErrorMsg()
                    }
                    if (tempBean?.result == true) {
                        LoginManager.vipDialog = true
                    }
                    // The dialog is shown whatever the report returned, including after an error.
                    VipGetTipsDialog(requireContext()).show()
                }
            }
        } else {
            mBind.viewPager.setCurrentItem(0, false)
        }

        val userAccountLive = LoginManager.userAccountLive
        // runCatching swallows any error, such as reading mBind after the view is gone, since
        // this observer outlives the view until ON_DESTROY.
        val userAccountObserver = Observer<UserAccountBean> {
            // Does nothing while logged out. Otherwise, for example, a non-member account moves to
            // page 0, and a member moves to page 2 when gameSwitch is 0.
            runCatching {
                if (LoginManager.isLogin()) {
                    if (!it.isVip) {
                        mBind.viewPager.setCurrentItem(0, false)
                    } else {
                        if (SaveUtils.editionSwitch.gameSwitch == 0) {//当前页面展示项
                            mBind.viewPager.setCurrentItem(2, false)
                        } else {
                            mBind.viewPager.setCurrentItem(1, false)
                        }
                    }
                }
            }
        }
        userAccountLive.observeForever(userAccountObserver)
        // Drop the forever observer once this fragment is destroyed
        runMian {
            // Lifecycle.addObserver must run on the main thread, so the registration goes through
            // runMian.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    userAccountLive.removeObserver(userAccountObserver)
                }
            })
        }

        val fitGameSwitch = LiveConstants.fitGameSwitch
        val fitGameObserver = Observer<Int?> {
            runCatching {
                // Any value other than 1, including null, selects page 1; a value of 1 selects
                // page 2.
                if (it != 1) {
                    mBind.viewPager.setCurrentItem(1, false)
                } else {
                    mBind.viewPager.setCurrentItem(2, false)
                }
            }
        }
        fitGameSwitch.observeForever(fitGameObserver)
        runMian {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fitGameSwitch.removeObserver(fitGameObserver)
                }
            })
        }

    }

    /**
     * Registered once the lazy observers are set up, so every later resume, not just the first,
     * applies a pending typeId.
     */
    override fun initLazyObserver() {
        super.initLazyObserver()
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                jumpType()
            }
        })
    }

    /**
     * For "1" it opens the member center and keeps the current page. For "2" it shows page 2 to
     * members and page 0 to others. Any other non-empty value follows the same member/gameSwitch
     * rule as lazyLoadData.
     */
    fun jumpType() {
        if (typeId.isNotEmpty()) {
            if (typeId == "1") {
                UserMemberCenterAc.open(requireContext(), page_name = "会员页")
            } else if (typeId == "2") {
                if (isVip()) {
                    mBind.viewPager.setCurrentItem(2, false)
                } else {
                    mBind.viewPager.setCurrentItem(0, false)
                }

            } else {
                if (isVip()) {
                    if (SaveUtils.editionSwitch.gameSwitch == 0) {//当前页面展示项
                        mBind.viewPager.setCurrentItem(2, false)
                    } else {
                        mBind.viewPager.setCurrentItem(1, false)
                    }
                } else {
                    mBind.viewPager.setCurrentItem(0, false)
                }
            }
            // Clearing the request makes each value apply only once, so a later resume does not
            // repeat the jump.
            typeId = ""
        }
    }

    /**
     * Must run only once per view: a second call would append three more pages and shift nothing,
     * but the count would grow to six.
     */
    private fun initFragments() {
        notVipFm = NotVipFm()
        gameFm = GameFm()
        fitFm = FitFm()
        fragments.add(notVipFm)
        fragments.add(gameFm)
        fragments.add(fitFm)
    }
}
