/*
 * Shows the user's feedback history as a paged list that refreshes and loads more pages, and lets
 * them preview a record's images full-screen. Pull-to-refresh resets pageNum to 1 and load-more
 * increments it, and both go through getData, which fetches that page and then replaces or appends
 * the adapter contents. pageNum and pageSize are shared between the refresh listeners and getData,
 * so the page counter must be set before each fetch. Image taps in the adapter are routed to
 * preView through the onImageClick callback set when the adapter is first created.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.statusbar.immersive
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.FeedBackListBean
import com.elletor.common.ext.logD
import com.elletor.common.ext.loadMore
import com.elletor.common.ext.onClick
import com.elletor.common.ext.refresh
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.GlideEngine
import com.elletor.common.utils.intent.newTask
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.FeedBackHisAda
import com.elletor.hoorooplay.databinding.AcFeedBackHisBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser

class FeedBackHisAc :
    BaseActivity<LoginVm, AcFeedBackHisBinding>() {


    private val mAda: FeedBackHisAda by lazy {
        FeedBackHisAda().apply {
            // The adapter hands over the record's media list and the tapped index, which is
            // converted with toInt() before opening the preview at that position.
            onImageClick = { list, it ->
                preView(list, it.toInt())
            }
        }
    }

    companion object {

        fun open(context: Context) {
            val intent = Intent(context, FeedBackHisAc::class.java)
            // Contexts other than an Activity get intent.newTask() applied before the activity is
            // started.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle("反馈记录")
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBind.rvList.adapter = mAda

        immersive(mBind.status, true)


        // Loads the first page right away; the listeners below handle later refreshes and further
        // pages.
        getData()
        mBind.refreshLayout.loadMore {
            pageNum++
            getData()
        }.refresh {
            pageNum = 1
            getData()
        }

        mAda.setEmptyView(R.layout.list_no_data)

    }

    private var pageSize = 20
    private var pageNum = 1
    private fun getData() {

        scopeLife {
            showLoad()
            val factory = RequestRepository.getComplaintList(pageNum, pageSize)
            // tryAwait runs its block on a failed request and yields null, so both a failed
            // request and a thrown error end here as null data.
            val data: FeedBackListBean? = try {
                val bean = factory
                    .toAwait(SmartParser.wrap<BaseBean<FeedBackListBean>>(typeOf<BaseBean<FeedBackListBean>>().javaType))
                    .tryAwait {
                        it.logD("toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }
                // A non-zero code is reported, but any data is still used
                if (bean != null && bean.code != 0) {
                    Exception(bean.msg).showErrorMsg()
                }
                bean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }

            // Both finish calls run whichever gesture started the fetch, so neither indicator
            // stays spinning.
            mBind.refreshLayout.finishLoadMore()
            mBind.refreshLayout.finishRefresh()

            if (data != null) {
                if (!data.lists.isNullOrEmpty()) {
                    // Load-more stays on only while the server reports more records than the pages
                    // fetched so far, e.g. totals 45 gives 45 > 20 on page 1 and 45 > 40 on page
                    // 2, but 45 > 60 fails on page 3.
                    mBind.refreshLayout.setEnableLoadMore(data.totals > pageNum * pageSize)
                    if (pageNum == 1) {
                        mAda.setList(data.lists)
                    } else {
                        mAda.addData(data.lists)
                    }
                } else {
                    // An empty page turns load-more off and leaves the adapter contents unchanged.
                    mBind.refreshLayout.setEnableLoadMore(false)
                }

            } else {
                mBind.refreshLayout.setEnableLoadMore(false)
            }
            hideLoad()
        }

    }

    override fun initObserver() {
        super.initObserver()

        mBind.flBack.onClick {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Opens the image picker library's external preview over a copy of the list, starting at
     * position. The download option is hidden, videos start playing on their own, and the delete
     * and long-press hooks do nothing.
     */
    private fun preView(list: List<LocalMedia>, position: Int) {
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .isHidePreviewDownload(true)
            .isAutoVideoPlay(true)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {

                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

            })
            .startActivityPreview(position, false, ArrayList(list))
    }
}
