/*
 * Saves the target-alert and push switches on the server; when a user record comes back, it toasts
 * success and copies that record's targetAlertSwitch into the cached user info through
 * LoginManager.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import rxhttp.toAwait
import rxhttp.tryAwait

suspend fun setSwitchRequest(ac:TaskIndexAc,targetSwitch:Int,switch: Int){
    var body: UserInfo? = null
    val factory = RequestRepository.updateDetail(targetAlertSwitch = targetSwitch, pushSwitch = switch)
    runCatching {
        body = factory.toAwait<BaseBean<UserInfo>>().tryAwait(
            SwitchErrorHandler)?.run {
            if(code != 0){
                Exception(msg).showErrorMsg()
            }
            this.data

        }
    }.onFailure {
        it.showErrorMsg()
    }
    // body stays null when the request threw, SwitchErrorHandler ran, or the response held no
    // data.
    body?.apply {
        ac.showToast("开启提醒成功")
        LoginManager.changUserInfo {
            this.targetAlertSwitch = body!!.targetAlertSwitch
        }
    }
}
