/*
 * Sends the chosen reminder switch value through updateDetail with every other field null. When
 * the response parses to a non-null UserInfo, it shows a toast and copies only targetAlertSwitch
 * into the user cached by LoginManager.
 */
package com.elletor.hoorooplay.ui.ac

import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager

suspend fun TaskIndexAc.requestTaskSwitch(switch: Int) {
    //请求设置任务提醒
    val userInfo =  RequestRepository.updateDetail(null,null,null,null,switch,null).toBaseDataBeanWithDialog<UserInfo>()
    userInfo?.let {
        showToast("开启提醒成功")
        LoginManager.changUserInfo {
            this.targetAlertSwitch = userInfo.targetAlertSwitch
        }
    }
}
