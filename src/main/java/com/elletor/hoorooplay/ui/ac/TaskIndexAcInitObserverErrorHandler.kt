/*
 * Error callback for the claim-all reward request; it logs the throwable and then shows its
 * message with showErrorMsg.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

/**
 * 一键领取任务积分请求
 */
object TaskIndexAcInitObserverErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
