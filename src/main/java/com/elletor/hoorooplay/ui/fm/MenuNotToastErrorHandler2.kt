/*
 * Error callback for loadMenu's music-group request: logs the throwable, then shows its message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object MenuNotToastErrorHandler2 :Function1<Throwable,Unit>{
    override fun invoke(it:Throwable) {
        logD(it,"toBaseBean+++")
        it.showErrorMsg()
    }

}
