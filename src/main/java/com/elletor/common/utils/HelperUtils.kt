/*
 * Converts dp to pixels through SpannerUtils with the application context.
 */
package com.elletor.common.utils

import com.elletor.common.base.BaseApp
import com.elletor.common.widgets.spanner.SpannerUtils

object HelperUtils {
    fun dpToPx(dp: Int): Int = SpannerUtils.dp2px(BaseApp.getInstance(), dp)
}
