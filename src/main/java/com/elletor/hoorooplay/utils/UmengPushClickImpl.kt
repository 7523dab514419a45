/*
 * Handles notification-click callbacks, where only launchApp does work, passing the message extras
 * to launchAppProcess; the other callbacks do nothing.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import com.elletor.common.base.getTopActivity
import com.elletor.common.pay.UmengNotificationClickListener
import kotlin.jvm.JvmStatic

class UmengPushClickImpl:UmengNotificationClickListener {


    override fun openActivity(context: Context, msg: Map<String, String>) {

    }

    override fun openUrl(context: Context, msg: Map<String, String>) {

    }

    override fun dealWithCustomAction(context: Context, msg: Map<String, String>) {

    }

    override fun launchApp(context: Context, msg: Map<String, String>) {

        launchAppProcess(context,msg)

    }

    override fun dismissNotification(context: Context, msg: Map<String, String>) {

    }

    companion object{

        @JvmStatic
        fun launchAppProcess(context: Context?, extra: Map<String, String>?){

            val topActivity = getTopActivity()

            // The check compares the top activity's simple class name, so any class named
            // CommonGameH5Activity in any package stops processing here.
            if (topActivity?.javaClass?.simpleName == "CommonGameH5Activity") {
                return
            }

            extra?.let {

                // A non-empty pageType is detected, but nothing follows from it.
                if(!it["pageType"].isNullOrEmpty()){
                    // 暂无跳转处理
                }

            }
        }



        @JvmStatic
        fun processOtherJump(context: Context?, pageType: String, params: String?){
            // 暂不处理
        }

    }

}
