/*
 * Claims every task reward in one request while a loading dialog is up. On success it toasts,
 * reloads the top data, removes the rows at sorts from mAda and hides the claim-all icon. Any
 * other outcome only toasts a failure, and the dialog is hidden either way.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.ext.show
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.ToastUtils
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * 一键领取任务积分，[sorts]为领取后要删除的任务位置
 */
private suspend fun TaskIndexAc.receiveTaskReward(sorts: List<Int>){
    //加载框
    showLoad()

    val request = RequestRepository.receiveTaskScore(2, 0)
    // When tryAwait fails, it passes the error to the handler and yields null. Anything thrown
    // outside it is shown here, and data also becomes null.
    val data = try {
        request
            .toAwait<BaseBean<BaseResultBean>>()
            .tryAwait(TaskIndexAcInitObserverErrorHandler)
            ?.let {
                bean ->
                    if (bean.code != 0){
                        //存在错误状态码
                        Exception(bean.msg).showErrorMsg()
                    }
                    // A nonzero code still returns bean.data after showing the message, so
                    // data.result alone decides success.
                    bean.data
            }
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }

    if (data != null && data.result){
        //领取成功
        ToastUtils.showDefaultToast("领取成功")

        //重新请求顶部数据
        getTopData()

        //清除奖励
        sorts.forEach {
            // Indices are removed one by one in the order sorts lists them.
            mAda.removeAt(it)
        }

        //删除一键领取图标
        mBind.ivTake.show(false)
    }else{
        //领取失败
        ToastUtils.showDefaultToast("领取失败")
    }

    //关闭加载框
    hideLoad()
}
