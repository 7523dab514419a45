/*
 * Builds RecyclerView edge effects that move the whole list sideways while the user overscrolls,
 * then spring it back. Each effect keeps the edge direction it was created for and shifts the
 * view's translationX on every pull. Release animates the offset back to zero. The super calls are
 * kept, so the platform's own edge feedback also runs.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.R

class BounceEdgeEffectFactory(context: Context) : RecyclerView.EdgeEffectFactory() {

    /**
     * The pull distance is scaled from a dimension resource, so the bounce range follows the
     * device's resource set.
     */
    private val overscrollLength: Float = context.resources.getDimension(R.dimen.sm_px_150)
    private val decelerateInterpolator = DecelerateInterpolator()


    /**
     * RecyclerView asks the factory for a separate effect per edge, and direction fixes which way
     * that effect pushes.
     */
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            /**
             * Each pull adds sign × overscrollLength × deltaDistance to the offset. With a 150px
             * length and a 0.1 pull, that gives 15px, or −15px at the right edge.
             */
            private fun handlePull(deltaDistance: Float) {
                // Only the right edge moves the list left; every other direction moves it right.
                val sign = if (direction == DIRECTION_RIGHT) -1 else 1
                val translationXValue = sign * overscrollLength * deltaDistance
                view.translationX += translationXValue
            }

            /**
             * The 500 ms decelerating return starts from whatever offset the pulls added, and
             * several pulls add up before release.
             */
            override fun onRelease() {
                view.animate()
                    .translationX(0f)
                    .setDuration(500)
                    .setInterpolator(decelerateInterpolator)
                    .start()
                super.onRelease()
            }
        }
    }
}
