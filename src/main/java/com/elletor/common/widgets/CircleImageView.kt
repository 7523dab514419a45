/*
 * Draws the image clipped to a circle centred in the padded content area. It fills the background
 * colour behind it and strokes the ring last, on top. All sizes are read once from attributes and
 * recomputed from the current size on each draw.
 */
package com.elletor.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elletor.common.R

/**
 * An image view cut to a circle, with an optional ring (civ_border_*) around it and a colour
 * behind it (civ_circle_background_color, or the older civ_fill_color). Unless civ_border_overlay
 * is set, the image sits inside the ring, civ_border_padding away from it.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val borderWidth: Int
    private val borderPadding: Int
    private val borderOverlay: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()

    init {
        // Unset attributes fall back to a zero border, no padding, no overlay, a black ring and no
        // background.
        context.obtainStyledAttributes(attrs, R.styleable.CircleImageView).apply {
            borderWidth = getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0)
            borderPadding = getDimensionPixelSize(R.styleable.CircleImageView_civ_border_padding, 0)
            borderOverlay = getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
            borderPaint.color = getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
            borderPaint.strokeWidth = borderWidth.toFloat()
            // civ_circle_background_color wins, and civ_fill_color is read only as its fallback.
            backgroundPaint.color = getColor(
                R.styleable.CircleImageView_civ_circle_background_color,
                getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT)
            )
            // The TypedArray must be recycled once read.
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        // A 100x80 content area gives an outer radius of 40.
        val outerRadius = minOf(contentWidth, contentHeight) / 2f
        // With borderWidth 4 and borderPadding 2, the image radius is 40 - 4 - 2 = 34. With
        // overlay the image runs under the ring to 40.
        val imageRadius = if (borderOverlay) outerRadius else outerRadius - borderWidth - borderPadding
        // A transparent background is skipped rather than drawn invisibly.
        if (backgroundPaint.color != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, imageRadius, backgroundPaint)
        }
        // Saving and restoring limits the clip to the image, so the ring below is not cut by it.
        canvas.save()
        clipPath.reset()
        clipPath.addCircle(cx, cy, imageRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            // A stroke is centred on its path, so 40 - 4/2 = 38 puts a 4 px ring between 36 and
            // 40, inside the content area.
            canvas.drawCircle(cx, cy, outerRadius - borderWidth / 2f, borderPaint)
        }
    }
}
