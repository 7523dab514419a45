package com.elletor.common.pay

import android.content.Context

/**
 * UMengNotificationClickListener定义了处理通知栏消息点击后，对应的处理回调方法。 四种通知栏点击事件：<br>
 * 1. 自定义行为：dealWithCustomAction <br>
 * 2. 启动APP: launchApp <br>
 * 3. 打开URL: openUrl <br>
 * 4. 打开Activity: openActivity
 */
interface UmengNotificationClickListener {
    /**
     * Each handler receives the notification's extra fields as string pairs. The map may be empty.
     */
    fun dealWithCustomAction(context: Context, extra: Map<String, String>)

    fun dismissNotification(context: Context, extra: Map<String, String>)

    fun launchApp(context: Context, extra: Map<String, String>)

    fun openActivity(context: Context, extra: Map<String, String>)
    fun openUrl(context: Context, extra: Map<String, String>)
}
