/*
 * Error callback for the notification-switch request; it logs the throwable and then shows its
 * message with showErrorMsg.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

/**
 * 切换消息提示开关
 */
object TaskIndexAcNotifySwitchErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logD(it,"toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }
}
