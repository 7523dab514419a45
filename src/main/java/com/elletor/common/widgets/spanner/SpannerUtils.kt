/*
 * Stateless helpers for span widgets: dp-to-pixel conversion, opening a URL via an ACTION_VIEW
 * intent, and locating a substring or regex in text; both searches return positions in ascending
 * order, empty when nothing matches.
 */
package com.elletor.common.widgets.spanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.regex.Pattern

object SpannerUtils {
    fun dp2px(context: Context, dp: Int): Int {
        val r = context.applicationContext.resources
        val px = dp * r.displayMetrics.density
        // Adding 0.5 rounds to nearest: 10 dp at density 2.625 is 26.25, giving 26.
        return (px + 0.5f).toInt()
    }


    fun openURL(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    /**
     * 查找索引
     */
    fun indexesOf(src: String, target: String): List<Int> {
        val indexes = ArrayList<Int>()
        var index = src.indexOf(target)
        while (index >= 0) {
            indexes.add(index)
            // Searching from one past the last hit keeps overlaps: "aa" in "aaa" gives 0 and 1.
            index = src.indexOf(target, index + 1)
        }
        return indexes
    }

    /**
     * 正则匹配
     */
    fun ranges(src: String, pattern: String): List<Range> {
        val ranges = ArrayList<Range>()
        val p = Pattern.compile(pattern)
        val m = p.matcher(src)
        while (m.find()) {
            ranges.add(Range.create(m.start(), m.end()))
        }
        return ranges
    }
}
