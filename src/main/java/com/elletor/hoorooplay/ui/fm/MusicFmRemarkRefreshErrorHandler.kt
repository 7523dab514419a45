/*
 * Error callback that logs the throwable, then shows it as an error message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object MusicFmRemarkRefreshErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        logD(it, "toBaseBean+++")
        it.showErrorMsg()
    }
}
