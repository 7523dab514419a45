/*
 * Shows the notice categories fetched from the server and opens the matching notice list when one
 * is tapped. Loading goes through getData, which runs on the first onResume, on every later resume
 * and from the refresh layout's callback. getData shows the loader, awaits the request, reports
 * any error, then always stops the refresh, sets the adapter list and hides the loader. open
 * starts the screen from any Context.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.statusbar.immersive
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.ext.refresh
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.ext.onClick
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.ext.logD
import com.elletor.common.utils.BarUtils
import com.elletor.common.utils.intent.newTask
import com.elletor.hoorooplay.ada.NoticeIndexAda
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.databinding.AcNoticeIndexBinding
import rxhttp.toAwait
import rxhttp.tryAwait

class NoticeIndexAc :
    BaseActivity<LoginVm, AcNoticeIndexBinding>() {
    private val mAda by lazy { NoticeIndexAda() }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle("通知中心")
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.getStatusBarHeight()
        mBind.rvList.adapter = mAda
        immersive(mBind.status, true)
        showLoad()
        mBind.refreshLayout.refresh {
            getData()
        }
        mAda.setNvOnItemClickListener { _, _, position ->
            var item = mAda.getItem(position)
            NoticeListAc.openNoticeByType(
                this@NoticeIndexAc, item.noticeType, item.noticeTypeName
            )
        }
    }
    private  fun  getData(){
        scopeLife {
         showLoad()
            // When the request fails, tryAwait runs the block to log and show the error and yields
            // null, so data becomes null. Anything thrown outside it is caught below and also
            // gives null.
            val data = try {
                val bean = RequestRepository.getNoticePage()
                    .toAwait<BaseBean<List<NoticeListBean>>>()
                    .tryAwait {
                        it.logD("toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }
                // A non-zero code is a server-side error; its data is still used
                if (bean != null && bean.code != 0) {
                    Exception(bean.msg).showErrorMsg()
                }
                bean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            // These run on success and failure alike, because neither failure path rethrows, so
            // the refresh spinner and loader never stay stuck.
            mBind.refreshLayout.finishRefresh()
            mAda.setList(data)
            hideLoad()
        }
    }
    override fun initObserver() {
        super.initObserver()
        mBind.flBack.onClick() {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list when returning from the notice list screen.
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun open(context: Context) {
            val intent =
                Intent(context, NoticeIndexAc::class.java)

            // Starting an activity from a non-Activity context requires the new-task flag.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }
}
