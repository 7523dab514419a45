/*
 * Shows a paged list of notices and keeps each row's read and gift state in step with the detail
 * screen. getData is the only load path: pull-to-refresh resets pageNum to 1 and replaces the
 * rows, while load-more raises pageNum and appends. Tapping a row remembers its position and opens
 * NotifyDetailAc. Two LiveData flags from LiveConstant then update that remembered row. Their
 * observers are registered forever and removed when this activity's lifecycle reaches ON_DESTROY.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.drake.statusbar.immersive
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.NoticeListPageBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.loadMore
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.refresh
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.intent.newTask
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.NotifyListAda
import com.elletor.hoorooplay.databinding.AcNotifyListBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser

/**
 * 通知列表
 */
class NotifyListAc : BaseActivity<LoginVm, AcNotifyListBinding>() {

    private val mAda by lazy { NotifyListAda() }

    /**
     * Sent with every request, and also used to work out whether more pages remain.
     */
    private var pageSize = 20
    /**
     * One-based page index that the refresh and load-more handlers change before calling getData.
     */
    private var pageNum = 1

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, NotifyListAc::class.java)
            // A context that is not an Activity gets newTask applied to the intent before it
            // starts the screen.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is set before super.onCreate, so it is already in place while the base class's
        // onCreate runs.
        title = "消息"
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBind.rvList.adapter = mAda

        immersive(mBind.status, true)

        // The first load runs with pageNum 1, so its result replaces the adapter's list.
        getData()

        mAda.isStateViewEnable = true
        mAda.setStateViewLayout(this, R.layout.list_no_data)

        mBind.refreshLayout.loadMore {
            pageNum++
            getData()
        }.refresh {
            pageNum = 1
            getData()
        }


    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getData() {
        scopeLife {
            showLoad()
            val body: NoticeListPageBean? = try {
                // The reply is parsed as BaseBean<NoticeListPageBean>. If the request fails,
                // tryAwait logs the error, shows it and yields null, so body becomes null.
                val bean = RequestRepository.getNoticeList(3, pageNum, pageSize)
                    .toAwait(SmartParser.wrap<BaseBean<NoticeListPageBean>>(typeOf<BaseBean<NoticeListPageBean>>().javaType))
                    .tryAwait {
                        it.logD("toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }
                // A non-zero code only shows the message; the data is still used
                if (bean != null && bean.code != 0) {
                    Exception(bean.msg).showErrorMsg()
                }
                bean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            // Both finish calls run after every load, whichever gesture started it, so neither
            // indicator stays spinning.
            mBind.refreshLayout.finishLoadMore()
            mBind.refreshLayout.finishRefresh()
            // A null or empty page only turns off load-more, and the adapter keeps the rows it
            // already has.
            if (body?.lists.isNullOrEmpty()) {
                mBind.refreshLayout.setEnableLoadMore(false)
            } else {
                body?.apply {
                    // Load-more stays on while earlier pages hold fewer than totals items. For
                    // example, with totals 45 and pageNum 2, 40 < 45 allows another page; at
                    // pageNum 3, 60 does not.
                    mBind.refreshLayout.setEnableLoadMore( totals > pageNum * pageSize)
                    if (pageNum ==1){
                        mAda.setList(body.lists)
                    }else {
                        mAda.addAll(body.lists)
                    }
                }
            }
            hideLoad()
        }
    }

    /**
     * Index of the last tapped row; -1 means no row has been tapped, so the observers do nothing.
     */
    var clickPosition = -1
    override fun initObserver() {
        super.initObserver()

        mBind.flBack.onClick {
            finish()
        }

        mAda.setNvOnItemClickListener { adapter, view, position ->
            clickPosition = position
            NotifyDetailAc.open(this@NotifyListAc,mAda.data[position].id.toString())
        }

        //更新是否已读
        LiveConstant.refreshNotifyReadStatus?.let { liveData ->
            val observer = Observer<Boolean> {
                runCatching {
                    // The bounds check skips the update if a refresh has since shrunk the list
                    // below the remembered index.
                    if (clickPosition != -1 && mAda.data.size-1>=clickPosition){
                        mAda.data[clickPosition].readState = 1
                        mAda.notifyItemChanged(clickPosition)
                    }
                }
            }
            // observeForever is not bound to a lifecycle, so the observer has to be removed by
            // hand at ON_DESTROY.
            liveData.observeForever(observer)
            // Adding the observer goes through runMian, because a LifecycleRegistry expects
            // addObserver to be called on the main thread.
            runMian {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        liveData.removeObserver(observer)
                    }
                })
            }
        }
        //更新是否已领取
        LiveConstant.refreshNotifyGiftsStatus?.let { liveData ->
            val observer = Observer<Boolean> {
                runCatching {
                    if (clickPosition != -1 && mAda.data.size-1>=clickPosition){
                        // The same pattern as the read flag, but it sets awardReceiveState on the
                        // remembered row instead.
                        mAda.data[clickPosition].awardReceiveState = 2
                        mAda.notifyItemChanged(clickPosition)
                    }
                }
            }
            liveData.observeForever(observer)
            runMian {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        liveData.removeObserver(observer)
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
