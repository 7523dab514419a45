/*
 * Draws a horizontal tick scale and turns drags and flings into a selected value. All movement is
 * kept in one number, offset, the pixel distance from the first tick to the view's centre.
 * setValue places offset directly, moveTo clamps it, derives the value and tells the listener, and
 * snap rounds it onto a tick. onTouchEvent moves offset while dragging and starts a Scroller fling
 * on release, which computeScroll replays frame by frame and ends with snap; onDraw reads offset
 * to place the visible ticks.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import com.elletor.hoorooplay.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal scale picker: ticks run from minValue to maxValue in steps of perValue, the value
 * under the centre of the view is the selected one. Dragging and flinging move the scale; it
 * always comes to rest on a tick. Every tenth tick is long and labelled, every fifth middle-sized.
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * When true, ticks and labels fade with their distance from the centre; see onDraw.
     */
    private var alphaEnable = true
    private var lineColor = Color.GRAY
    private var lineMaxHeight = dp(40f)
    private var lineMidHeight = dp(30f)
    private var lineMinHeight = dp(20f)
    /**
     * spacing() adds lineWidth to this gap, so with the defaults one step of the scale is 12dp.
     */
    private var lineSpaceWidth = dp(10f)
    private var lineWidth = dp(2f)
    private var textColor = Color.BLACK
    private var textMarginTop = dp(10f)
    private var textSize = dp(14f)

    private var minValue = 0f
    private var maxValue = 100f
    private var perValue = 1f
    private var selectorValue = 50f

    /** Distance in px from the first tick to the centre of the view. */
    private var offset = 0f
    /**
     * Offset of the last tick, the number of steps times spacing(); moveTo keeps offset within
     * 0..maxOffset.
     */
    private var maxOffset = 0f
    /**
     * lastX is the previous touch x, used for drag deltas; downX is where the gesture began, used
     * only for the touch-slop test.
     */
    private var lastX = 0f
    private var downX = 0f
    private var isDragging = false

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    private var onValueChangeListener: ((value: Float) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RulerView)
        alphaEnable = a.getBoolean(R.styleable.RulerView_alphaEnable, alphaEnable)
        lineColor = a.getColor(R.styleable.RulerView_lineColor, lineColor)
        lineMaxHeight = a.getDimension(R.styleable.RulerView_lineMaxHeight, lineMaxHeight)
        lineMidHeight = a.getDimension(R.styleable.RulerView_lineMidHeight, lineMidHeight)
        lineMinHeight = a.getDimension(R.styleable.RulerView_lineMinHeight, lineMinHeight)
        lineSpaceWidth = a.getDimension(R.styleable.RulerView_lineSpaceWidth, lineSpaceWidth)
        lineWidth = a.getDimension(R.styleable.RulerView_lineWidth, lineWidth)
        minValue = a.getFloat(R.styleable.RulerView_minValue, minValue)
        maxValue = a.getFloat(R.styleable.RulerView_maxValue, maxValue)
        perValue = a.getFloat(R.styleable.RulerView_perValue, perValue)
        selectorValue = a.getFloat(R.styleable.RulerView_selectorValue, selectorValue)
        textColor = a.getColor(R.styleable.RulerView_textColor, textColor)
        textMarginTop = a.getDimension(R.styleable.RulerView_textMarginTop, textMarginTop)
        textSize = a.getDimension(R.styleable.RulerView_textSize, textSize)
        a.recycle()
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
        textPaint.color = textColor
        textPaint.textSize = textSize
        // Runs last so offset and maxOffset come from the XML values; setValue does not call the
        // listener.
        setValue(selectorValue, minValue, maxValue, perValue)
    }

    fun setOnValueChangeListener(listener: (value: Float) -> Unit) {
        onValueChangeListener = listener
    }

    /**
     * Sets the range and the selected value (clamped to the range and snapped to a tick).
     */
    fun setValue(selectorValue: Float, minValue: Float, maxValue: Float, perValue: Float) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.perValue = perValue
        // Example: 0..100 in steps of 1 with a 12px spacing is 100 steps, so maxOffset = 1200.
        maxOffset = (maxValue - minValue) / perValue * spacing()
        // Stops a running fling, which would otherwise keep moving offset away from the value set
        // here.
        scroller.forceFinished(true)
        // Clamps, then rounds to the nearest step: 47.3 in 0..100 step 1 becomes step 47, offset
        // 47 × 12 = 564 with a 12px spacing.
        offset = ((selectorValue.coerceIn(minValue, maxValue) - minValue) / perValue).roundToInt() * spacing()
        // Read back from offset so the stored value is the tick's value, not the raw argument.
        this.selectorValue = valueAt(offset)
        invalidate()
    }

    private fun spacing() = lineSpaceWidth + lineWidth

    /**
     * Rounds to the nearest tick: offset 30 with spacing 12 is 2.5 steps, which rounds to 3, so
     * the value is minValue + 3 × perValue.
     */
    private fun valueAt(offset: Float): Float = minValue + (offset / spacing()).roundToInt() * perValue

    private fun moveTo(newOffset: Float) {
        // Clamping makes a drag or fling past either end stop on the first or last tick.
        offset = newOffset.coerceIn(0f, maxOffset)
        val value = valueAt(offset)
        // The listener fires only when the tick under the centre changes, not on every pixel of
        // movement.
        if (value != selectorValue) {
            selectorValue = value
            onValueChangeListener?.invoke(value)
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height fits the long tick, the label gap and 1.5 text sizes for the label, plus vertical
        // padding; resolveSize applies the parent's limit, while width is the spec size as given.
        val wantHeight = (lineMaxHeight + textMarginTop + textSize * 1.5f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(wantHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val top = paddingTop.toFloat()
        val count = ((maxValue - minValue) / perValue).roundToInt()
        // Only the ticks that fall inside the view are drawn.
        val first = ((offset - centerX) / spacing()).toInt().coerceAtLeast(0)
        // Example: width 600 (centreX 300), offset 1200, spacing 12: first = 900 / 12 = 75, last =
        // 1500 / 12 + 1 = 126, capped at count 100, so ticks 75..100 are drawn.
        val last = ((offset + centerX) / spacing()).toInt().plus(1).coerceAtMost(count)
        for (i in first..last) {
            // Tick i lies i steps right of the first tick, shifted so the tick at offset lands on
            // centreX.
            val x = centerX - offset + i * spacing()
            // Opacity falls linearly from 255 at the centre to 0 at the edges: a tick 150px from a
            // centre of 300 gets 127.
            val alpha = if (alphaEnable) (255 * (1 - abs(x - centerX) / centerX)).toInt().coerceIn(0, 255) else 255
            linePaint.alpha = alpha
            val lineHeight = when {
                i % 10 == 0 -> lineMaxHeight
                i % 5 == 0 -> lineMidHeight
                else -> lineMinHeight
            }
            canvas.drawLine(x, top, x, top + lineHeight, linePaint)
            if (i % 10 == 0) {
                textPaint.alpha = alpha
                val value = minValue + i * perValue
                // Whole values print without a decimal part: 20.0 shows as 20, 2.5 stays 2.5.
                val text = if (value % 1f == 0f) value.toInt().toString() else value.toString()
                canvas.drawText(text, x, top + lineMaxHeight + textMarginTop + textSize, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = event.x
                downX = event.x
                isDragging = false
                // Keeps a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Movement counts as a drag only past the system touch slop, so a tap does not
                // nudge the scale.
                if (!isDragging && abs(event.x - downX) > touchSlop) isDragging = true
                // A finger moving left (x falling) raises offset and so the value.
                if (isDragging) moveTo(offset + lastX - event.x)
                // Updated on every move, even before dragging starts, so the first drag step uses
                // only the motion since the last event and the scale does not jump by the slop
                // distance.
                lastX = event.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocityX = velocityTracker?.xVelocity?.toInt() ?: 0
                velocityTracker?.recycle()
                velocityTracker = null
                if (abs(velocityX) > minFlingVelocity) {
                    // Velocity is negated because a leftward swipe must raise offset; the fling
                    // limits keep it within 0..maxOffset.
                    scroller.fling(offset.toInt(), 0, -velocityX, 0, 0, maxOffset.toInt(), 0, 0)
                    postInvalidateOnAnimation()
                } else {
                    snap()
                }
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currX.toFloat())
            // A fling can stop on any pixel, so its end is rounded onto a tick.
            if (scroller.isFinished) snap() else postInvalidateOnAnimation()
        }
    }

    /** Brings the scale to rest exactly on the nearest tick. */
    private fun snap() {
        // Example: offset 30 with spacing 12 is 2.5 steps, rounded to 3, so the scale moves to 36.
        moveTo((offset / spacing()).roundToInt() * spacing())
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
