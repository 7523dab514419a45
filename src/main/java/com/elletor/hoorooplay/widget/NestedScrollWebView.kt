package com.elletor.hoorooplay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.ViewCompat

/**
 * WebView that takes part in nested scrolling: a vertical drag is first offered to the nested
 * scrolling parent, the page scrolls with what is left, and what the page cannot use goes back to
 * the parent. It uses the platform View nested scrolling (startNestedScroll, dispatchNested*).
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private var lastY = 0

    /** How far the parent has moved this view during the current gesture. */
    private var nestedOffsetY = 0

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A copy is shifted and recycled, so the caller's event is never changed.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        // lastY follows the unshifted y, the finger in this view's own coordinates.
        val eventY = ev.y.toInt()
        // The event is shifted by the parent's movement, so the page sees a steady finger.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        val result: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                result = super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // A positive deltaY means the finger moved up. For example, lastY 500 and eventY
                // 480 give deltaY 20.
                var deltaY = lastY - eventY
                lastY = eventY
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent consumes 12 of 20, the page gets 8.
                    deltaY -= scrollConsumed[1]
                    lastY -= scrollOffset[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                val oldScrollY = scrollY
                result = super.onTouchEvent(event)
                // scrolledY is what the page actually used; deltaY minus scrolledY is offered back
                // to the parent as unconsumed.
                val scrolledY = scrollY - oldScrollY
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }

            else -> {
                // Up, cancel and every other action end the nested scroll.
                stopNestedScroll()
                result = super.onTouchEvent(event)
            }
        }
        // The copy taken at the start is released on every path.
        event.recycle()
        return result
    }
}
