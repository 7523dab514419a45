/*
 * Shared error callback for tryAwait calls, which logs the throwable at debug level and then shows
 * its message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object MainFmPopErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it, "toBaseBean+++")
        it.showErrorMsg()
    }
}
