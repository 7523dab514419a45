/*
 * Claims a task's target award: shows loading, requests the award for the item's id, and keeps the
 * response data only when its code is zero. With data, the progress layout switches to the taken
 * state, the gift-notify flag is toggled and the gift dialog opens; without it, a toast shows.
 * Loading hides after either branch.
 */
package com.elletor.hoorooplay.ui.ac

import android.graphics.Color
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.bean.TaskTargetReceiveBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.dp
import com.elletor.common.ext.show
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.hoorooplay.databinding.ViewTaskProgressTopLayoutBinding
import com.template.image.loadRoundCornerImage
import rxhttp.toAwait
import rxhttp.tryAwait

suspend fun receiveProgressAward(ac:TaskIndexAc, item:TaskItemBean, layout: ViewTaskProgressTopLayoutBinding) {
    ac.showLoad()
    var body:TaskTargetReceiveBean? = null
    val factory = RequestRepository.receiveTargetAward(item.id)
    runCatching {
        body = factory.toAwait<BaseBean<TaskTargetReceiveBean>>().tryAwait(
            ProgressErrorHandler)?.run {
            if(code != 0){
                Exception(msg).showErrorMsg()
                null
            } else {
                this.data
            }

        }
    }.onFailure {
        it.showErrorMsg()
    }
    body?.apply {
        layout.llBg.show(false)
        layout.rtvDot.delegate.setBackgroundColor(Color.parseColor("#D9D9D9"))
        layout.flTakedBg.show()
        layout.tvTakedContent.text = "${item.targetScore}PT"
        layout.ivTakedIcon.loadRoundCornerImage(item.notice.awardEntityList[0].icon,4.dp.toInt())
        val status = LiveConstant.refreshNotifyGiftsStatus.value
        // Flips the flag only once it holds a value, so observers see a change while an unset flag
        // stays unset.
        if(status != null){
            LiveConstant.refreshNotifyGiftsStatus.postValue(!status)
        }
        // Stores the returned notice id on the item before the dialog reads it.
        item.noticeId = noticeId
        ac.mTaskGiftTakeDia.setDate(item,"任务列表")
        ac.mTaskGiftTakeDia.show()
    }?:run {
        ac.showToast("数据异常")
    }
    ac.hideLoad()
}
