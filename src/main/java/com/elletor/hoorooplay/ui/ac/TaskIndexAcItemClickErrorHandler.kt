/*
 * Error callback for the single-task reward request: logs the throwable, then shows its message
 * through showErrorMsg.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

/**
 * 领取单个任务积分
 */
object TaskIndexAcItemClickErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
