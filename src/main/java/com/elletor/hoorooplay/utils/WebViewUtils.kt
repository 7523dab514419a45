/*
 * Opens WebViewAc with the given URL under the "extra_url" key, and does nothing when the URL is
 * empty. The three entry points differ only in the extra flag they add to the Intent.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import android.content.Intent
import com.elletor.hoorooplay.ui.ac.WebViewAc

object WebViewUtils {

    @JvmStatic
    fun launch(context: Context, url: String) {
        if (url.isEmpty().not()) {
            val intent = Intent(context, WebViewAc::class.java)
            intent.putExtra("extra_url", url)
            context.startActivity(intent)
        }
    }
    /**
     * Also passes isShow under "extra_is_show_bottom_msg".
     */
    @JvmStatic
    fun launch(context: Context, url: String,isShow:Boolean) {
        if (url.isEmpty().not()) {
            val intent = Intent(context, WebViewAc::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_is_show_bottom_msg",isShow)
            context.startActivity(intent)
        }
    }

    /**
     * Always sets "need_return" to true next to the URL.
     */
    @JvmStatic
    fun launchByYinsi(context: Context, url: String) {
        if (url.isEmpty().not()) {
            val intent = Intent(context, WebViewAc::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("need_return", true)
            context.startActivity(intent)
        }
    }

}
