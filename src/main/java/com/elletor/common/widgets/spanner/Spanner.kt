package com.elletor.common.widgets.spanner

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * A styled text built in a chain: all()/first() select where the next styles go, size(),
 * textColor(), bold() and normal() style the selected ranges. It is itself the CharSequence to
 * show.
 */
class Spanner private constructor(text: CharSequence) : SpannableString(text) {
    /**
     * The current selection. all() and first() replace it, and the styling calls reuse it.
     */
    private val ranges = ArrayList<Range>()

    companion object {
        @JvmStatic
        fun from(text: CharSequence) = Spanner(text)
    }

    /** Selects every occurrence of target. */
    fun all(target: String): Spanner {
        ranges.clear()
        // An empty target selects nothing.
        if (target.isNotEmpty()) {
            SpannerUtils.indexesOf(toString(), target).forEach { ranges.add(Range.create(it, it + target.length)) }
        }
        return this
    }

    /** Selects the first occurrence of target. */
    fun first(target: String): Spanner {
        ranges.clear()
        // An empty target is found at 0, which gives an empty range.
        val index = toString().indexOf(target)
        if (index >= 0) ranges.add(Range.create(index, index + target.length))
        return this
    }

    /** Text size in dp. */
    fun size(dp: Int) = span { AbsoluteSizeSpan(dp, true) }

    fun textColor(@ColorInt color: Int) = span { ForegroundColorSpan(color) }

    fun bold() = span { StyleSpan(Typeface.BOLD) }

    fun normal() = span { StyleSpan(Typeface.NORMAL) }

    private fun span(newSpan: () -> Any): Spanner {
        // A new span object is made per range, since setting one object again would move it
        // instead of adding it.
        ranges.forEach { setSpan(newSpan(), it.from, it.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}
