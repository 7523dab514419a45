/*
 * Builds the VIP page as one RecyclerView made of three stacked sections, music, fit and game. On
 * lazy load it fetches a single NotVipListBean and gives the same bean to every section. The game
 * section is filled only under the edition rule. The unlock button opens the member center. Pop-up
 * entries stored in SaveUtils drive an ad dialog.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.NotVipListBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.isOther
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.ada.NotVipFitListIndexAdapter
import com.elletor.hoorooplay.ada.NotVipListIndexAdapter
import com.elletor.hoorooplay.databinding.FmNotVipBinding
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.widget.AppAdDialog
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * Vip页面
 */
@SensorsDataFragmentTitle(title = "Vip")
class NotVipFm : BaseFragment<BaseVM, FmNotVipBinding>() {

    /**
     * The type values 1, 2 and 3 tell apart the sections, which share a bean but render different
     * parts of it.
     */
    private val mMusicAda by lazy {
        NotVipListIndexAdapter(ArrayList()).apply {
            type = 1
        }
    }
    private val mFitAda by lazy {
        NotVipFitListIndexAdapter(ArrayList()).apply {
            type = 2
        }
    }
    private val mGameAda by lazy {
        NotVipListIndexAdapter(ArrayList()).apply {
            type = 3
        }
    }
    /**
     * Sections appear in argument order: music first, then fit, then game.
     */
    private val mConcatAdapter by lazy {
        ConcatAdapter(mMusicAda, mFitAda, mGameAda)
    }

    /**
     * Created on first use with requireActivity, so it must only be touched while the fragment is
     * attached.
     */
    private val mAdDia by lazy {
        AppAdDialog(requireActivity())
    }

    companion object {
        /**
         * An empty Bundle, since this page reads no arguments.
         */
        fun getInstance() = NotVipFm().apply {
            arguments = Bundle()
        }
    }

    override fun initView(savedInstanceState: Bundle?){
        mBind.rvContent.adapter = mConcatAdapter
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // Request and UI updates run in a lifecycle-bound scope.
        scopeLife {
            var data: NotVipListBean? = null
            try {
                RequestRepository.getNotVipListData().toAwait<BaseBean<NotVipListBean>>().tryAwait {
                    it.logD("toBaseBeanWithDialog+++")
                    it.showErrorMsg()
                }?.run {
                    // A non-zero code shows the message, but the data is still used.
                    if (code != 0) {
                        Exception(msg).showErrorMsg()
                    }
                    data = this.data
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
            }

            // Each adapter gets a one-item list holding the same bean; on failure nothing is set.
            data?.let {
                mMusicAda.setList(arrayListOf(it))
                mFitAda.setList(arrayListOf(it))
                // When isOther() is true and gameSwitch is not 1, the game section stays empty and
                // shows no rows.
                if (!isOther() || SaveUtils.editionSwitch.gameSwitch == 1) {
                    mGameAda.setList(arrayListOf(it))
                }
            }

        }
    }

    override fun initLazyObserver() {
        super.initLazyObserver()
        mBind.ivOpen.onClick {
            SensorsDataManager.getInstance().button_click("VIP", "立即解锁")
            UserMemberCenterAc.open(requireContext(), page_name = "会员页")
        }

        // Runs each time the lazy observers are set up, checking the stored pop-up list.
        processPopList()

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }
        })
    }

    /**
     * Only entries with popType 11 and popTarget "1" are handled. Each match dismisses the dialog
     * if it is showing, re-binds it and shows it again. With several matches, the last one stays
     * on screen.
     */
    fun processPopList(){
        if (SaveUtils.popList.isNotEmpty()) {
            for (bean in SaveUtils.popList) {
                if (bean.popType == 11) {
                    when(bean.popTarget){
                        "1" -> {
                            if (mAdDia.isShowing) {
                                mAdDia.dismiss()
                            }
                            mAdDia.setDate(bean, requireActivity().title.toString())
                            mAdDia.show()
                        }
                    }
                }
            }
        }
    }
}
