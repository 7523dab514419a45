/*
 * Passed to tryAwait in loadMusicGroup; it logs the throwable, then shows its message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

object MusicGroupErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        logD(it, "toBaseBean+++")
        it.showErrorMsg()
    }
}
