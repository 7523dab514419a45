package com.elletor.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.elletor.common.R

/**
 * A RelativeLayout whose children are cut to a rectangle with rounded corners (the sm_px_20 radius, as
 * the round player views use).
 */
class RoundClipRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val radius = resources.getDimensionPixelSize(R.dimen.sm_px_20).toFloat()
    private val clipPath = Path()

    /**
     * The path depends only on the size, so it is rebuilt here instead of on each draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Path.Direction.CW)
    }

    /**
     * Clipping in dispatchDraw affects only the children. The layout's background is drawn before
     * this and stays uncut.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
