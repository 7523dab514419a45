/*
 * Disables pinch zoom in a WebView. Any touch event with more than one pointer is left unconsumed,
 * while single-finger events get the normal WebView handling.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NonScalableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 如果有多个手指触摸，忽略缩放事件
        if (event != null && event.pointerCount > 1) {
            return false
        }
        return super.onTouchEvent(event)
    }

}
