/*
 * Error callback for the top data request: logs the throwable, then shows its message through
 * showErrorMsg.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

/**
 * 顶部数据请求
 */
object TaskIndexAcTopDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
