/*
 * Shows a paged list of notices of one type, with the type and title passed in as intent extras.
 * openNoticeByType writes both extras as strings, and the bundle delegates read them back.
 * initView loads page 1 at once, pull-to-refresh resets to page 1, and load-more moves to the next
 * page before calling getData. getData fetches one page, stops both refresh animations, then
 * replaces or appends the list and decides whether more pages can be loaded. Tapping an item hands
 * its popData to PopActionUtils.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.statusbar.immersive
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.NoticeListPageBean
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.refresh
import com.elletor.common.ext.loadMore
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.withArguments
import com.elletor.common.utils.intent.newTask
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.NoticeListAda
import com.elletor.hoorooplay.databinding.AcNoticeListBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.utils.PopActionUtils
import rxhttp.toAwait
import rxhttp.tryAwait

class NoticeListAc : BaseActivity<LoginVm, AcNoticeListBinding>() {
    private val mAda: NoticeListAda by lazy { NoticeListAda() }
    /**
     * Read from the launch extras; it must hold a numeric string, because getData parses it with
     * toInt.
     */
    var type: String by bundle()
    var title: String by bundle()
    private var pageSize = 20
    private var pageNum = 1

    companion object {
        fun openNoticeByType(context: Context, type: Int, title: String) {
            val intent = Intent(context, NoticeListAc::class.java)
            intent.withArguments(
                "type" to type.toString(),
                "title" to title
            )

            // A context that is not an Activity has no task of its own to launch into, so newTask
            // is applied to the intent.
            if (context !is Activity) {
                intent.newTask()
            }

            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title)
        mBind.rvList.adapter = mAda
        mBind.tvTitle.text = title

        immersive(mBind.status, true)

        getData()
        mBind.refreshLayout.loadMore {
            // The page number is raised before the request, so getData always fetches the page
            // named by pageNum.
            pageNum++
            getData()
        }.refresh { //刷新
            pageNum = 1
            getData()
        }

        mAda.setEmptyView(R.layout.list_no_data)
    }

    //获取数据
    private fun getData() {
        //发送网络请求
        scopeLife {
            showLoad()

            val factory = RequestRepository.getNoticeList(type.toInt(), pageNum, pageSize)
            val bean = try {
                val baseBean = factory.toAwait<BaseBean<NoticeListPageBean>>()
                    .tryAwait {
                        it.logD("toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }
                // A non-zero code is reported, but its data is still used
                if (baseBean != null && baseBean.code != 0) {
                    Exception(baseBean.msg).showErrorMsg()
                }
                baseBean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }

            // Both finish calls run on every response, including failures, so whichever gesture
            // started the load stops its animation.
            mBind.refreshLayout.finishLoadMore()
            mBind.refreshLayout.finishRefresh()

            // An empty or failed page turns load-more off and leaves the list as it is.
            if (bean == null || bean.lists.isNullOrEmpty()) {
                mBind.refreshLayout.setEnableLoadMore(false)
            } else {
                // For example, with totals 45 and pageSize 20, page 2 gives 45 > 40 and load-more
                // stays on, while page 3 gives 45 > 60 and it is turned off.
                mBind.refreshLayout.setEnableLoadMore(bean.totals > pageNum * pageSize)
                // Page 1 replaces the whole list, which clears old items on refresh; later pages
                // are appended.
                if (pageNum == 1) {
                    mAda.setList(bean.lists)
                } else {
                    mAda.addData(bean.lists)
                }
            }
            hideLoad()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mBind.flBack.onClick {
            finish()
        }

        mAda.setNvOnItemClickListener { _, _, position ->
            val popData = mAda.getItem(position).popData
            // Items without popData ignore taps.
            if (popData != null) {
                PopActionUtils.popJump(this, title, popData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
