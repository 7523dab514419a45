package com.elletor.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * @Description:  <p>  应用市场跳转 Util </p>
 */

object MarketUtils {
    val GOOGLE_PLAY = "com.android.vending"
    const val GOOGLE_PACKAGE_NAME ="com.android.vending"
    const val ZTE_PACKAGE_NAME = "zte.com.market"
    const val NIUBIA_PACKAGE_NAME = "com.nubia.neostore"
    const val MEIZU_PACKAGE_NAME = "com.meizu.mstore"
    const val TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader"
    const val BAIDU_PACKAGE_NAME = "com.baidu.appsearch"
    const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
    const val ANZHI_PACKAGE_NAME = "com.goapk.market"
    const val VIVO_PACKAGE_NAME = "com.bbk.appstore"
    const val LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore"
    const val OPPO_PACKAGE_NAME = "com.oppo.market"
    const val MEITU_PACKAGE_NAME = "com.android.mobile.appstore"
    const val WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2"
    const val ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market"
    const val QH360_PACKAGE_NAME = "com.qihoo.appstore"
    const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"
    const val PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant"


      fun intentGoogle(context: Context) {
        marketIntent(context,GOOGLE_PLAY)
    }

    /**
     * With marketPkg null, the system chooses among every app that handles market URIs.
     */
    fun marketIntent(context: Context, marketPkg: String? = null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse("market://details?id=${context.packageName}")
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Pinning the package means only that store can resolve the intent; for example,
            // XIAOMI_PACKAGE_NAME on a device without that store makes resolveActivity return
            // null, so the web fallback runs.
            if (marketPkg != null) {
                intent.setPackage(marketPkg)
            }
            // Resolving first avoids relying on the catch block in the common no-handler case.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // No market app can handle it, fall back to the Play Store web page
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // If no browser resolves the https URL either, the call ends silently.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        } catch (e: ActivityNotFoundException) {
        }
    }
}
