/*
 * Logs a throwable with a fixed marker text, then shows its error message to the user.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object MainFmGetUnReadDataErrorHandler1 : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        logD(throwable, "toBaseBean+++")
        throwable.showErrorMsg()
    }
}
