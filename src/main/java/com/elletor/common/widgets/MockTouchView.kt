/*
 * Draws a red dot at a touch position that starts at the view's center and moves through setMove,
 * or through setMoveOffset with edge clamping. setSweetAngle sweeps a blue ring around the dot
 * over two seconds; a sweep that ends without being canceled hides the ring and reports the
 * position through aniEndAction. Reports stop after maxTime of them until resetAni clears the
 * counter, and the view never consumes touch events itself.
 */
package com.elletor.common.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elletor.common.ext.getDp

class MockTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixel center of the dot; onSizeChanged puts it back at the view's middle on every size
     * change.
     */
    var touchX = 0
        private set
    var touchY = 0
        private set
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            style = Paint.Style.FILL

        }
    }

    private val paintRing by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLUE
            style = Paint.Style.STROKE
            strokeWidth = getDp(1).toFloat()
        }

    }

    /**
     * Arc sweep in degrees, from 0 to 360, set by the animator's updates.
     */
    private var sweetAngle = 0f

    private var animator: ValueAnimator? = null
    private var showRing = false
    /**
     * Set true before a new sweep and on cancel, cleared in onAnimationStart; onAnimationEnd also
     * runs after a cancel, so this keeps a canceled sweep from reporting.
     */
    private var isCancel = false
    /**
     * Counts sweeps that finished without cancel; setSweetAngle returns early once it reaches
     * maxTime.
     */
    private var time = 0
    private val maxTime = 1
    var aniEndAction: (Int, Int) -> Unit = { _, _ -> }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        touchX = w / 2
        touchY = h / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(touchX.toFloat(), touchY.toFloat(), getDp(5).toFloat(), paint)
        // The 7 dp ring radius keeps the arc just outside the 5 dp dot.
        if (showRing) {
            canvas.drawArc(
                RectF(
                    (touchX - getDp(7)).toFloat(),
                    (touchY - getDp(7)).toFloat(),
                    (touchX + getDp(7)).toFloat(),
                    (touchY + getDp(7)).toFloat()
                ), 0f, sweetAngle,
                false, paintRing
            )
        }
    }

    fun setMove(x: Int, y: Int) {
        touchX = x
        touchY = y
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    fun setSweetAngle() {
        if (time >= maxTime) return
        // Canceling a running sweep runs its cancel and end callbacks, which hide the ring without
        // reporting; the new sweep then starts from 0.
        animator?.cancel()
        isCancel = true
        showRing = true

        animator = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 2000

        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                showRing = false
                sweetAngle = 0f
                if (!isCancel) {
                    aniEndAction(touchX, touchY)
                    time++
                }
                postInvalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
                showRing = false
                isCancel = true
                sweetAngle = 0f
                postInvalidate()
            }

            override fun onAnimationStart(animation: Animator) {
                isCancel = false
            }

        })
        animator?.addUpdateListener {
            // For example, an animated value of 0.25 gives a 90 degree arc.
            sweetAngle = 360 * (it.animatedValue as Float)
            postInvalidate()
        }
        animator?.start()
    }

    fun resetAni() {
        showRing = false
        sweetAngle = 0f
        time = 0
        animator?.cancel()
    }

    fun setMoveOffset(x: Int, y: Int) {
        touchX += x
        touchY += y
        // Keeps the dot at least 6 dp from each edge; if 6 dp is 18 px and the width is 300,
        // touchX 290 becomes 282.
        if (touchX > width - getDp(6)) {
            touchX = width - getDp(6).toInt()
        }
        if (touchX <= getDp(6)) {
            touchX = getDp(6).toInt()
        }
        if (touchY > height - getDp(6)) {
            touchY = height - getDp(6).toInt()
        }
        if (touchY <= getDp(6)) {
            touchY = getDp(6).toInt()
        }
        postInvalidate()
    }
}
