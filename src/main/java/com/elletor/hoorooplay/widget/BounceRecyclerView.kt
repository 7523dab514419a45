/*
 * A horizontal RecyclerView that turns overscroll into a sideways shift of itself instead of the
 * stock edge effect. Both constructors install an inner edge-effect factory and a horizontal
 * LinearLayoutManager. Pulls move the view by a fixed 120 px scale, and release animates it back.
 * Fling is disabled, so the list moves only while a finger drags it.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.EdgeEffect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BounceRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    companion object {
        private const val OVERSCROLL_DISTANCE = 120f // 设置回弹的距离
    }

    private fun init() {
        // This replaces any factory or layout manager given through XML attributes, since init
        // runs after the super constructor.
        edgeEffectFactory = BounceEdgeEffectFactory()
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Returning false without calling super starts no fling scroll when the finger lifts.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return false
    }

    inner class BounceEdgeEffectFactory : EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return object : EdgeEffect(view.context) {
                /**
                 * The super call is skipped, so the stock edge effect does not accumulate a pull,
                 * and only the translation shows.
                 */
                override fun onPull(deltaDistance: Float) {
                    handlePull(deltaDistance, direction)
                }

                override fun onPull(deltaDistance: Float, displacement: Float) {
                    handlePull(deltaDistance, direction)
                }

                /**
                 * A 0.5 pull at the left edge adds 1 × 120 × 0.5 = 60 px.
                 */
                private fun handlePull(deltaDistance: Float, direction: Int) {
                    // The left edge pushes the list right; the right edge, and any other
                    // direction, pushes it left.
                    val sign = if (direction == DIRECTION_LEFT) 1 else -1
                    val distance = sign * OVERSCROLL_DISTANCE * deltaDistance
                    this@BounceRecyclerView.translationX += distance
                }

                /**
                 * The super call is skipped here too, so returning to zero over 500 ms is the only
                 * release behaviour.
                 */
                override fun onRelease() {
                    this@BounceRecyclerView.animate()
                        .translationX(0f)
                        .setDuration(500)
                        .setInterpolator(decelerateInterpolator)
                        .start()
                }
            }
        }
    }

    private val decelerateInterpolator =
        DecelerateInterpolator()
}
