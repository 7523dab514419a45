/*
 * Receives each emitted value and reads it as a nullable UserAccountBean; runCatching absorbs any
 * failed cast.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Observer
import com.elletor.common.bean.UserAccountBean

class MainFmInitViewObserver3<T> : Observer<Any?> {
    override fun onChanged(data: Any?) {
        kotlin.runCatching {
            val bean = data as UserAccountBean?
        }
    }
}
