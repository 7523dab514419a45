/*
 * Singleton that exposes a nullable Context through getContext, so callers must handle null.
 */
package com.elletor.hoorooplay.oppo

import android.content.Context

object WearConfig {
    private var mContext: Context? = null

    fun init(context: Context) {
    }

    fun getContext(): Context? {
        return mContext
    }

}
