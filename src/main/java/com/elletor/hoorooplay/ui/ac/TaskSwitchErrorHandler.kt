/*
 * Logs a throwable at debug level, then shows its error message to the user.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object TaskSwitchErrorHandler: (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
