/*
 * Claims the reward for one list row inside a loading dialog. On success it removes that row,
 * reloads the top data and shows the claim-all icon only if some remaining row still has
 * targetStatus 2. Otherwise it just toasts a failure.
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
 * 领取单个项目的积分奖励
 */
private suspend fun TaskIndexAc.takeTaskReward(position:Int){
    //展示加载框
    showLoad()

    // position must be a valid index into mAda.data, because its id is read before any request is
    // sent.
    val request = RequestRepository.receiveTaskScore(1, mAda.data[position].id)
    // A tryAwait failure goes to TaskIndexAcItemClickErrorHandler and yields null. Other
    // throwables are shown here, and result is then null.
    val result = try {
        request
            .toAwait<BaseBean<BaseResultBean>>()
            .tryAwait(TaskIndexAcItemClickErrorHandler)
            ?.let {
                    bean ->
                if (bean.code != 0){
                    //存在错误状态码
                    Exception(bean.msg).showErrorMsg()
                }
                bean.data
            }
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }

    // Null data and result == false both fall through to the failure toast.
    if (result != null && result.result){
        //领取成功
        ToastUtils.showDefaultToast("领取成功")

        //领取成功后将任务删除
        mAda.removeAt(position)

        //重新请求顶部
        getTopData()

        //可领取任务的位置
        val tasks = arrayListOf<Int>()

        //获取可领状态任务
        mAda.data.forEach {
            if (it.targetStatus == 2){
                // The index is inserted at the front. Only the size of the list is used
                // afterwards, to toggle the icon.
                tasks.add(0,mAda.data.indexOf(it))
            }
        }

        // For example, if the rows left have statuses [1, 2], tasks has one entry and the icon is
        // shown.
        if (tasks.size>0){
            //大于0则存在，显示提示
            mBind.ivTake.show()
        }else{
            mBind.ivTake.show(false)
        }
    }else{
        //领取失败
        ToastUtils.showDefaultToast("领取失败")
    }

    //关闭加载框
    hideLoad()
}
