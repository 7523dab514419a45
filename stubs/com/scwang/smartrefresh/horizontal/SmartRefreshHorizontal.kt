// Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal; no registry here serves it), on the served SmartRefreshLayout (com.scwang.smart.refresh).
package com.scwang.smartrefresh.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

/**
 * Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal, not served here), on the
 * served SmartRefreshLayout (com.scwang.smart.refresh): its content scrolls sideways, so load-more is pulled sideways.
 * Dragging the content from right to left when it is already at its right end fires the load-more
 * listener; the layout's vertical pulls are off.
 */
class SmartRefreshHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private val dragDistance = ViewConfiguration.get(context).scaledTouchSlop * 4
    private var downX = 0f
    private var downY = 0f
    private var atEndOnDown = false

    init {
        setEnableRefresh(false)
        setEnableLoadMore(false)
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        val content = mRefreshContent?.scrollableView ?: mRefreshContent?.view
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                atEndOnDown = content != null && !content.canScrollHorizontally(1)
            }
            MotionEvent.ACTION_UP -> {
                val dx = downX - e.x
                if (atEndOnDown && dx > dragDistance && dx > abs(e.y - downY)) {
                    mLoadMoreListener?.onLoadMore(this)
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
