/*
 * Error callback for showUnlockDialog's popup request: logs the throwable, then shows its message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object UnlockDialogErrorHandler1 :Function1<Throwable,Unit>{
    override fun invoke(it:Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
