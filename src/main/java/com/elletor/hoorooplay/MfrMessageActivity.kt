/*
 * Entry activity for tapped push notifications: it shows a layout, hands each incoming intent to a
 * UmengNotifyClick handler, and that handler routes the message by its after_open value before
 * finishing this activity. onCreate covers the first launch and onNewIntent covers later intents
 * delivered to an existing instance.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elletor.hoorooplay.utils.WebViewUtils
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MfrMessageActivity : Activity() {
    private val TAG = "MfrMessageActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mfr_message_layout)
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent) {


        // Passes the new intent to the analytics push helper before the notification handler sees
        // it.
        PushAutoTrackHelper.onNewIntent(this,intent)
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }

    /**
     * 消息有三种处理方式：
     * 1.打开应用
     * 2. 跳转到应用内指定页面
     * 3. 跳转到网页
     */
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val body: String = msg.raw.toString()
            Log.d(TAG, "body: $body")
            // An empty raw body skips all routing, and the activity then stays open.
            if (!TextUtils.isEmpty(body)) {
                val after_open = msg.after_open
                if (after_open == "go_app") {

                    //跳转到主页面
                    val intent = Intent()
                    intent.setClassName(applicationContext, "com.elletor.hoorooplay.ui.ac.MainAc")
                    // Each message extra is carried into the target screen's intent.
                    for (mutableEntry in msg.extra.entries) {
                        intent.putExtra(mutableEntry.key!!, mutableEntry.value!!)
                    }
                    startActivity(intent)
                    finish()

                } else if (after_open == "go_activity") {

                    // An unknown or unresolvable activity name is caught here, so the failure only
                    // prints a stack trace and this activity stays open.
                    try {
                        val intent = Intent()
                        intent.setClassName(applicationContext, msg.activity)
                        for (mutableEntry in msg.extra.entries) {
                            intent.putExtra(mutableEntry.key!!, mutableEntry.value!!)
                        }
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (after_open == "go_url") {
                    //调用Activity打开URL
                    WebViewUtils.launch(this@MfrMessageActivity,msg.url)
                    finish()
                }
            }
        }
    }
}
