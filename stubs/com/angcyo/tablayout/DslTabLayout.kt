// Stand-in for DslTabLayout (com.angcyo.tablayout; no registry here serves it), a tab row.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * Stand-in for DslTabLayout (com.angcyo.tablayout, not served here): a row of tabs, its children
 * (from the layout or added with addView). Tapping a tab selects it; the selected tab is
 * `isSelected` (for selector colours and drawables) and scrolled into view; the row scrolls
 * sideways when the tabs are wider than it. Reads no attributes.
 *
 * [observeIndexChange] listeners get (fromIndex, toIndex, reselect, fromUser): reselect when the
 * selected tab is tapped again, fromUser when the change comes from a tap.
 */
class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The selected tab's index. */
    var currentItemIndex = 0
        private set

    private val indexListeners =
        mutableListOf<(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var contentWidth = 0
    private var lastX = 0f
    private var dragging = false

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexListeners += action
    }

    /** Selects the tab at [index]; listeners hear of a change, and of a tap on the selected tab. */
    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        if (index == from && !fromUser) return
        currentItemIndex = index
        updateSelection()
        indexListeners.toList().forEach { it(from, index, index == from, fromUser) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true) }
        updateSelection()
    }

    private fun updateSelection() {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == currentItemIndex
        getChildAt(currentItemIndex)?.let { tab ->
            post {
                val maxScroll = (contentWidth - width).coerceAtLeast(0)
                val target = tab.left - (width - tab.width) / 2
                scrollTo(target.coerceIn(0, maxScroll), 0)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the tabs' own widths first; they share out the width given only when they fit in it
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        contentWidth = measuredWidth
        val available = MeasureSpec.getSize(widthMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || contentWidth <= available) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(available, measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (contentWidth > width && abs(ev.x - lastX) > touchSlop) {
                dragging = true
                lastX = ev.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                val maxScroll = (contentWidth - width).coerceAtLeast(0)
                scrollTo((scrollX + (lastX - event.x).toInt()).coerceIn(0, maxScroll), 0)
                lastX = event.x
            }
        }
        return contentWidth > width
    }
}
