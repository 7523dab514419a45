package com.elletor.hoorooplay.ui.ac

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * Sends only the notify switch; on success copies the server's pushSwitch into the cached user
 * info, and on any failure leaves it unchanged.
 */
suspend fun setNotifySwitchRequest(switch: Int){
    var body: UserInfo? = null
    val factory = RequestRepository.updateDetail(pushSwitch = switch)
    runCatching {
        body = factory.toAwait<BaseBean<UserInfo>>().tryAwait(
            TaskIndexAcNotifySwitchErrorHandler)?.run {
            // A non-zero code shows the message and drops the data, so the cache stays unchanged.
            if(code != 0){
                Exception(msg).showErrorMsg()
                null
            } else {
                this.data
            }

        }
    }.onFailure {
        it.showErrorMsg()
    }
    // body is null when the request threw, the handler ran, the server refused, or the response
    // carried no data.
    body?.apply {
        LoginManager.changUserInfo {
            this.pushSwitch = body!!.pushSwitch
        }
    }
}
