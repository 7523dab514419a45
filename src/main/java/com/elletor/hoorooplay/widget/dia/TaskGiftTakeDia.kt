/*
 * Shows the first award of a task notice and, on confirm, asks the server to grant that notice's
 * award inside a coroutine scope. setDate must run before loadView, because loadView and the
 * confirm handler read the stored TaskItemBean and do nothing while it is null. A successful claim
 * refreshes the account, opens TaskTakeTipsAc with the full award list and closes the dialog. A
 * failed claim leaves the dialog open and shows a toast.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.view.WindowManager
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scope
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.ToastUtils
import com.elletor.hoorooplay.databinding.DiaTaskTakeGiftBinding
import com.elletor.hoorooplay.ui.ac.TaskTakeTipsAc
import com.template.image.load
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser

class TaskGiftTakeDia(context: Context) : BaseDia<DiaTaskTakeGiftBinding>(context) {
    private var data: TaskItemBean? = null
    private var page_name: String = ""
    fun setDate(data: TaskItemBean, page_name: String) {
        this@TaskGiftTakeDia.page_name = page_name
        this@TaskGiftTakeDia.data = data
    }

    override fun loadView() {
        super.loadView()
        data?.let {
            // Only index 0 is displayed, so awardEntityList must hold at least one entry or this
            // throws.
            mBind.ivGift.load(it.notice.awardEntityList[0].imageResource)
            mBind.tvGift.text = it.notice.awardEntityList[0].name

        }
        mBind.tvTake.onClick {
            data?.let {

                scope {
                    // Request errors are shown to the user and yield null
                    val mRes = try {
                        // The response is parsed as BaseBean<NoticeListBean>. On a request error,
                        // tryAwait logs the error, shows it and yields null instead of throwing.
                        val bean = RequestRepository.receiveNotifyAward(it.noticeId)
                            .toAwait(SmartParser.wrap<BaseBean<NoticeListBean>>(typeOf<BaseBean<NoticeListBean>>().javaType))
                            .tryAwait { e ->
                                e.logD("toBaseBeanWithDialog+++")
                                e.showErrorMsg()
                            }
                        // A non-zero code shows the server's msg, but the result is still taken
                        // from bean.data below.
                        if (bean != null && bean.code != 0) {
                            Exception(bean.msg).showErrorMsg()
                        }
                        bean?.data
                    } catch (e: Throwable) {
                        e.showErrorMsg()
                        null
                    }
                    // Success is judged only by non-null data. For example, a null bean or null
                    // data goes to the toast branch.
                    if (mRes != null) {
                        RequestRepository.getUserAccountBackground()
                        TaskTakeTipsAc.open(context, it.notice.awardEntityList)
                        dismiss()
                    } else {
                        ToastUtils.showDefaultToast("领取失败")
                    }
                }
            }
        }
        mBind.tvCancel.onClick {
            dismiss()
        }
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)

    }

    override fun dimAmount() = 0.8f

    override fun width(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
