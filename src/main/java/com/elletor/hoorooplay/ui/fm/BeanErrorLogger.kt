/*
 * Function object that logs a throwable at debug level with a fixed tag, then shows its message.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.ext.logD
import com.elletor.common.http.showErrorMsg

// 记录并提示错误信息
object BeanErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.logD("toBaseBean+++")
        throwable.showErrorMsg()
    }
}
