/*
 * Holds app-wide flags and lists in one singleton object. Most properties are read and written
 * through SerialLazyDelegate, each given a default value and a class, while the plain vars are
 * ordinary in-memory fields.
 */
package com.elletor.common.constant

import com.elletor.common.bean.EditionSwitchBean
import com.elletor.common.bean.PopDataBean
import com.elletor.common.utils.serialize.SerialLazyDelegate

object SaveUtils {
    var isShowUpdate: Boolean = false
    ///判断版本是否相同
    var isSameVersion: String by SerialLazyDelegate("", String::class.java)
    var isShowMessageFragment: Boolean by SerialLazyDelegate(false, Boolean::class.java)
    var isNotificationPermission: Boolean by SerialLazyDelegate(false, Boolean::class.java)

    var editionSwitch: EditionSwitchBean by SerialLazyDelegate(
        EditionSwitchBean(),
        EditionSwitchBean::class.java
    )

    var invitation_code = ""

    //持久化的弹窗 list，区分 popList
    var popList1: List<PopDataBean> by SerialLazyDelegate(
        mutableListOf<PopDataBean>(),
        MutableList::class.java as Class<List<PopDataBean>>
    )

    //所有弹窗 list
    var popList: List<PopDataBean> = mutableListOf()

    var isNeverNotificationPermissionDia: Boolean by SerialLazyDelegate(false, Boolean::class.java)
    /**
     * Epoch milliseconds. The default of 0 makes isManySevenDay return true until a time is
     * stored.
     */
    var notificationPermissionDiaLastTime: Long by SerialLazyDelegate(0L, Long::class.java)

    //首次申请权限标记
    var isFirstRequestNotification: Boolean by SerialLazyDelegate(true, Boolean::class.java)
    /**
     * These first-request flags start true and stay so until set false.
     */
    var isFirstRequestCamera: Boolean by SerialLazyDelegate(true, Boolean::class.java)
    var isFirstRequestWrite: Boolean by SerialLazyDelegate(true, Boolean::class.java)
    var isFirstRequestWatchConnect: Boolean by SerialLazyDelegate(true, Boolean::class.java)
    //任务页通知权限弹窗是否已处理过
    private var taskCardPermissionDialogShown: Boolean by SerialLazyDelegate(false, Boolean::class.java)
    /**
     * The private flag has no getter in this object, so this setter is the only access here.
     */
    fun setTaskCardPermissionDialog(done: Boolean) {
        taskCardPermissionDialogShown = done
    }
    var trigger_scene =""

    //距上次通知权限弹框是否超过7天
    fun isManySevenDay(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Integer division floors partial days, so 7.9 days gives 7 and the check below fails
        // until eight full days pass.
        val day = (currentTime - notificationPermissionDiaLastTime) / (1000 * 60 * 60 * 24)
        return day > 7
    }
}
