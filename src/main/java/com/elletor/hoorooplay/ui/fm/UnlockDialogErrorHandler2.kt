/*
 * Logs a throwable under the dialog tag, then shows its message, matching
 * UnlockDialogErrorHandler1.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object UnlockDialogErrorHandler2 :Function1<Throwable,Unit>{
    override fun invoke(it:Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
