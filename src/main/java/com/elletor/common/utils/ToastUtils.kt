package com.elletor.common.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ThreadUtils
import com.elletor.common.base.BaseApp

/**
 * Short toasts on the application context; callers on other threads (JS bridge, download
 * callbacks) are moved to the main thread.
 */
object ToastUtils {
    @JvmStatic
    fun showDefaultToast(msg: String) {
        // Runs at once when already on the main thread; otherwise it is posted there.
        ThreadUtils.runOnUiThread {
            Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showDefaultToast(@StringRes msgId: Int) {
        // The string is resolved on the caller's thread, before the hop to the main thread.
        showDefaultToast(BaseApp.getInstance().getString(msgId))
    }
}
