/*
 * Error handler that MusicBreakUnlockerB passes to tryAwait: it logs the failure with a debug tag,
 * then shows its message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

// 记录并提示错误
object BreakPopErrorLoggerB : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.logD("toBaseBeanWithDialog+++")
        throwable.showErrorMsg()
    }
}
