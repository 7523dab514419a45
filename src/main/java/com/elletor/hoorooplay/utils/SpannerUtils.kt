/*
 * Small helpers for span handling and links: dp to pixel conversion, opening a URL in an external
 * viewer, and finding where a literal string or a regex occurs in text, returned as start offsets
 * or Range objects.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elletor.common.widgets.spanner.Range
import java.util.regex.Pattern

object SpannerUtils {

    fun dp2px(context: Context, dp: Int): Int {
        val density = context.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (dp * density + 0.5f).toInt()
    }

    fun openURL(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets a non-Activity context start the viewer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun indexesOf(src: String, target: String): List<Int> {
        var idx = 0
        val result = mutableListOf<Int>()
        while (true) {
            idx = src.indexOf(target, idx, false)
            if (idx < 0) {
                break
            }

            result.add(idx)
            // Advancing by one instead of by the target's length keeps overlapping hits: "aaa"
            // searched for "aa" yields [0, 1].
            idx++
        }

        return result
    }

    fun ranges(src: String, pattern: String): List<Range> {
        val p = Pattern.compile(pattern)
        val m = p.matcher(src)
        // Matches do not overlap and each end is exclusive: "a1b22" with \d+ gives ranges 1 to 2
        // and 3 to 5.
        return mutableListOf<Range>().run {
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                add(Range.create(start, end))
            }
            this
        }
    }
}
