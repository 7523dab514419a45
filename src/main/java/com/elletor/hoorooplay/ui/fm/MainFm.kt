package com.elletor.hoorooplay.ui.fm

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.MainBanner
import com.elletor.common.bean.MainBreakBean
import com.elletor.common.bean.MainDataBean
import com.elletor.common.bean.MainRecentBean
import com.elletor.common.bean.SuperBreak
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.bean.TaskListItemBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.logE
import com.elletor.common.ext.observeForever
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.ext.setViewMarginTop
import com.elletor.common.ext.invisible
import com.elletor.common.ext.onClick
import com.elletor.common.ext.gone
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanNotToast
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.BarUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.MainBannerAdapter
import com.elletor.hoorooplay.ada.MainBreakParentAdapter
import com.elletor.hoorooplay.ada.MainFooterAdapter
import com.elletor.hoorooplay.ada.MainRecentAdapter
import com.elletor.hoorooplay.ada.MainUserInfoAdapter
import com.elletor.hoorooplay.databinding.FmMainBinding
import com.elletor.hoorooplay.ui.ac.NotifyListAc
import com.elletor.hoorooplay.ui.ac.SettingAc
import com.elletor.hoorooplay.widget.AppAdDialog
import com.elletor.hoorooplay.widget.looper.SmAutoRecyclerView

@SensorsDataFragmentTitle(title = "首页")
class MainFm : BaseFragment<BaseVM, FmMainBinding>() {

    // 定义属性
    private val mConcatAdapter by lazy {
        ConcatAdapter(
            mMainBannerAdapter,
            mMainUserInfoAdapter,
            mMainBreakAdapter,
            mMainRecentAdapter,
            mMainFooterAdapter
        )
    }
    private val mMainFooterAdapter: MainFooterAdapter by lazy { MainFooterAdapter(arrayListOf()) }
    private val mMainBannerAdapter: MainBannerAdapter by lazy { MainBannerAdapter(arrayListOf()) }
    val mMainRecentAdapter: MainRecentAdapter by lazy { MainRecentAdapter(arrayListOf()) }
    private val mMainUserInfoAdapter: MainUserInfoAdapter by lazy { MainUserInfoAdapter() }
    val mMainBreakAdapter: MainBreakParentAdapter by lazy { MainBreakParentAdapter(arrayListOf()) }
    private val mAdDia by lazy { AppAdDialog(requireActivity()) }
    var linearLayoutManager: LinearLayoutManager? = null


    override fun initView(savedInstanceState: Bundle?) {
        mBind.flTitle.setViewMarginTop(BarUtils.getStatusBarHeight())
        linearLayoutManager = LinearLayoutManager(requireContext())
        mBind.rvContent.layoutManager = linearLayoutManager
        mBind.rvContent.adapter = mConcatAdapter
        mBind.refreshLayout.setOnLoadMoreListener {
            logE("loadMore", "refreshLayout++++++++++++++")
            it.finishLoadMore()
            LiveConstants.mainJumpMusic.value?.let {
                LiveConstants.mainJumpMusic.postValue(!it)
            }
        }
        mBind.cfFooter.invisible()

        mBind.refreshLayout.setOnRefreshListener { getData() }

        LiveConstants.playGameBreakRefresh.observeForever(this, Lifecycle.Event.ON_DESTROY) {
            if (!LoginManager.isLogin()) return@observeForever
            scopeLife { getTaskData() }
        }
        LoginManager.userAccountLive.observeForever(this, Lifecycle.Event.ON_DESTROY) { _ ->
        }
        LiveConstant.isRequestUpdate.observeForever(this, Lifecycle.Event.ON_DESTROY) {
            if (LoginManager.isBreakPop()){
                LoginManager.setBreakPop(false)
                scopeLife { getTaskData() }
            }else{
                processPopList()
            }
        }
        lifecycle.addObserver(object:DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (mMainBannerAdapter.data.isNotEmpty()){
                    (mBind.rvContent.layoutManager?.findViewByPosition(0)?.findViewById<SmAutoRecyclerView>(R.id.rvBanner))?.start()
                }
                getTaskData()
                getUnReadData()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                if (mMainBannerAdapter.data.isNotEmpty()){
                    (mBind.rvContent.layoutManager?.findViewByPosition(0)?.findViewById<SmAutoRecyclerView>(R.id.rvBanner))?.pause()
                }
            }
        })
    }

    // 获取任务数据
    fun getTaskData() {
        scopeLife {
            mMainUserInfoAdapter.rightText = ""
            RequestRepository.getTaskTopList().toBaseDataBeanWithDialog<MutableList<TaskItemBean>>()?.let {
                if (it.isEmpty()) return@scopeLife
                val bean = it.maxWith { o1, o2 -> o1.targetScore.compareTo(o2.targetScore) }
                it.forEach { item ->
                    if (item.scoreStatus == 2) {
                        bean.scoreStatus = 2
                    }
                }
                mMainUserInfoAdapter.taskBean = bean

                if (bean.scoreStatus == 2) {
                    mMainUserInfoAdapter.rightText = "奖励可领取"
                } else {
                    RequestRepository.getTaskList().toBaseDataBeanWithDialog<MutableList<TaskListItemBean>>()?.let { taskList ->
                        if (taskList.isNotEmpty()) {
                            val position = arrayListOf<Int>()
                            taskList.forEach { item ->
                                if (item.targetStatus == 2) {
                                    position.add(0, taskList.indexOf(item))
                                }
                            }
                            if (position.size>0){
                                mMainUserInfoAdapter.rightText = "积分可领取"
                                mMainUserInfoAdapter.setList(arrayListOf(TaskItemBean(System.currentTimeMillis())))
                            }
                        }
                    }
                }
                mMainUserInfoAdapter.setList(arrayListOf(TaskItemBean(System.currentTimeMillis())))
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBind.rvContent.post {
            getData()
        }
    }

    fun getUnReadData() {
        scopeLife {
            RequestRepository.getNoticeUnRead().toBaseDataBeanNotToast<Int>()?.let {
                if (it == 0) {
                    mBind.tvUnRead.setText("")
                    mBind.tvUnRead.gone()
                } else {
                    mBind.tvUnRead.setText("${it}")
                    mBind.tvUnRead.visible()
                }
            }
        }
    }
    fun getData() {
        scopeLife {
            showLoad()
            RequestRepository.getMainBanner().toBaseDataBeanNotToast<MutableList<MainBanner>>()?.let {
                if (it.isNotEmpty()) {
                    mMainBannerAdapter.setList(arrayListOf(MainDataBean(it)))
                }
            }
            mMainUserInfoAdapter.setList(arrayListOf(TaskItemBean()))
            RequestRepository.getMainBreakList().toBaseDataBeanNotToast<MutableList<SuperBreak>>()?.let {
                if (it.isNotEmpty()) {
                    val breakBean = MainBreakBean()
                    breakBean.breakList = it
                    mMainBreakAdapter.setList(arrayListOf(breakBean))
                }
            }
            getTaskData()
            RequestRepository.getRecentList().toBaseDataBeanNotToast<MutableList<GameListBean>>()?.let {
                if (it.isNotEmpty()) {
                    mMainRecentAdapter.setList(arrayListOf(MainRecentBean(it)))
                }
            }
            mMainFooterAdapter.setList(arrayListOf(""))
            mBind.refreshLayout.finishRefresh(true)
            hideLoad()
        }
    }

    override fun initLazyObserver() {
        super.initLazyObserver()
        LoginManager.userInfoLive.observeForever(this, Lifecycle.Event.ON_DESTROY) { _ ->
            mMainUserInfoAdapter.setList(arrayListOf(TaskItemBean(System.currentTimeMillis())))
        }

        mMainRecentAdapter.setNvOnItemClickListener { _, _, _ ->
        }
        mBind.ivSetting.onClick {
            SensorsDataManager.getInstance().button_click("首页", "设置")
            startActivity(context?.let { it1 -> Intent(it1, SettingAc::class.java) } ?: Intent())
        }
        mBind.ivMessage.onClick {
            SensorsDataManager.getInstance().button_click("首页", "通知中心")
            startActivity(context?.let { it1 -> Intent(it1, NotifyListAc::class.java) } ?: Intent())
        }

    }
    fun processPopList(){
        if (!SaveUtils.popList.isEmpty()){
            SaveUtils.popList.forEach {
                when(it.popType){
                    7->{
                        if (mAdDia.isShowing){
                            mAdDia.dismiss()
                        }
                        mAdDia.setDate(it,requireActivity().title.toString())
                        mAdDia.show()
                    }
                }
            }
        }
    }

    companion object {
        fun getInstance(): MainFm {
            return MainFm()
        }
    }
}
