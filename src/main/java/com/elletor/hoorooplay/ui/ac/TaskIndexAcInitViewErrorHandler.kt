/*
 * Error callback for the page-initialisation request: logs the throwable, then shows its message
 * through showErrorMsg.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

/**
 * 页面初始化请求
 */
object TaskIndexAcInitViewErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
