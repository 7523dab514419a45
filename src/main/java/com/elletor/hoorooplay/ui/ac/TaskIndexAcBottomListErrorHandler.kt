/*
 * Error callback for the bottom task list request: logs the throwable, then shows its message
 * through showErrorMsg.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

/**
 * 底部任务列表请求
 */
object TaskIndexAcBottomListErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
