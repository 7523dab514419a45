// Stand-in for DslTabLayout (com.angcyo.tablayout; no registry here serves it), a tab row.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs

/**
 * Stand-in for DslTabLayout (com.angcyo.tablayout, not served here): a row of tabs, its children
 * (from the layout or added with addView). Tapping a tab selects it; the selected tab is
 * `isSelected` (for selector colours and drawables) and scrolled into view; the row scrolls
 * sideways when the tabs are wider than it.
 *
 * Text style, as the library's DslTabLayoutConfig: a tab that is itself a TextView gets
 * `tab_select_color` when selected and `tab_deselect_color` otherwise (defaults white and #999999;
 * `tab_enable_text_color` false turns this off), and bold while selected when
 * `tab_enable_text_bold` is true. Other tabs (e.g. a LinearLayout holding a label) keep their own
 * colours. The attributes are the library's own; its R is not served, so they are declared in the
 * app's values (attrs.xml, styleable DslTabLayout) and looked up by name.
 *
 * [observeIndexChange] sets the one listener, which gets (fromIndex, toIndex, reselect, fromUser):
 * reselect when the selected tab is tapped again, fromUser when the change comes from a tap. As in
 * the library, setting it takes over from the ViewPager delegate: a tapped tab then turns no pager
 * by itself, the listener does.
 */
class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The selected tab's index. */
    var currentItemIndex = 0
        private set

    private var indexListener: ((fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit)? = null

    /** Set by the ViewPager delegate; called in place of a listener while none is set. */
    internal var viewPagerAction: ((fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit)? = null

    var tabEnableTextColor = true
    var tabSelectColor = Color.WHITE
    var tabDeselectColor = Color.parseColor("#999999")
    var tabEnableTextBold = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var contentWidth = 0
    private var lastX = 0f
    private var dragging = false

    init {
        fun attr(name: String) = context.resources.getIdentifier(name, "attr", context.packageName)
        fun <T> read(name: String, get: (android.content.res.TypedArray) -> T): T? {
            val id = attr(name)
            if (id == 0 || attrs == null) return null
            val a = context.obtainStyledAttributes(attrs, intArrayOf(id))
            return try { if (a.hasValue(0)) get(a) else null } finally { a.recycle() }
        }
        read("tab_enable_text_color") { it.getBoolean(0, true) }?.let { tabEnableTextColor = it }
        read("tab_select_color") { it.getColor(0, 0) }?.let { tabSelectColor = it }
        read("tab_deselect_color") { it.getColor(0, 0) }?.let { tabDeselectColor = it }
        read("tab_enable_text_bold") { it.getBoolean(0, false) }?.let { tabEnableTextBold = it }
    }

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexListener = action
    }

    /** Selects the tab at [index]; listeners hear of a change, and of a tap on the selected tab. */
    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        if (index == from && !fromUser) return
        currentItemIndex = index
        updateSelection()
        (indexListener ?: viewPagerAction)?.invoke(from, index, index == from, fromUser)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true) }
        updateSelection()
    }

    /**
     * This stub only marks the selected tab and its text; it draws no tab indicator, unlike
     * DslTabLayout, which can draw one for the selected tab.
     */
    private fun updateSelection() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i)
            val selected = i == currentItemIndex
            tab.isSelected = selected
            (tab as? TextView)?.let { text ->
                if (tabEnableTextColor) text.setTextColor(if (selected) tabSelectColor else tabDeselectColor)
                if (tabEnableTextBold) text.setTypeface(text.typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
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
