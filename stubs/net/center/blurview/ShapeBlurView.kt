// Stand-in for ShapeBlurView (net.center.blurview; no registry here serves it), a renderer.
package net.center.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for ShapeBlurView (net.center.blurview, not served here), a renderer that blurs what
 * lies behind it: this one blurs nothing, it fills its shape, a rectangle with the set corner
 * radius, with the overlay colour. [refreshView] applies the settings built with [build].
 * Reads no attributes.
 */
class ShapeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private var cornerRadius = 0f

    fun refreshView(builder: Builder) {
        paint.color = builder.overlayColor
        cornerRadius = builder.cornerRadius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
    }

    class Builder internal constructor() {
        internal var cornerRadius = 0f
        internal var overlayColor = Color.TRANSPARENT

        /** The shape to blur; this stand-in fills its rectangle whatever the mode. */
        fun setBlurMode(mode: Int) = this
        fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }
        fun setOverlayColor(color: Int) = apply { overlayColor = color }
    }

    companion object {
        @JvmStatic
        fun build(context: Context): Builder = Builder()
    }
}
