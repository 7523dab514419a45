/*
 * Shows the loading dialog, calls setSwitchRequest(1, 1), then hides the dialog.
 */
package com.elletor.hoorooplay.ui.ac

/**
 * 修改通知开关的状态
 */
private fun TaskIndexAc.grantPermissionRequest() {
    showLoad()

    //设置
    setSwitchRequest(1, 1)

    //关闭加载框
    hideLoad()

}
