/*
 * animateAdd stops any earlier animation, parks the row off-screen and transparent, and queues it
 * in pendingAdds. runPendingAnimations starts one ViewPropertyAnimator per queued row and moves it
 * to runningAdds. Its end listener resets the row and reports it finished. isRunning counts both
 * lists, so dispatchAnimationsFinished fires only after the last add and all default animations
 * end.
 */
package com.elletor.hoorooplay.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the task list: new rows fly in from the right edge one after another while
 * fading in; removals, moves and changes keep the default animations.
 */
class FlyAnimator : DefaultItemAnimator() {

    private val pendingAdds = arrayListOf<RecyclerView.ViewHolder>()
    private val runningAdds = arrayListOf<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Stops and resets a holder that is already animating before it is parked again.
        endAnimation(holder)
        val view = holder.itemView
        // Starts one parent-width to the right, or the row's own width when the parent is not a
        // View.
        view.translationX = ((view.parent as? View)?.width ?: view.width).toFloat()
        view.alpha = 0f
        pendingAdds.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        // Rows start 50 ms apart by queue position. Example: three adds start after 0, 50 and 100
        // ms.
        pendingAdds.forEachIndexed { index, holder ->
            val view = holder.itemView
            runningAdds.add(holder)
            dispatchAddStarting(holder)
            view.animate().translationX(0f).alpha(1f)
                .setStartDelay(index * FLY_DELAY)
                .setDuration(addDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Cleared because the view's animator keeps its listener for any later
                        // animation on the same view.
                        view.animate().setListener(null)
                        reset(view)
                        runningAdds.remove(holder)
                        dispatchAddFinished(holder)
                        // Checked after removing the holder, so the last add to finish reports
                        // that all animations are done.
                        if (!isRunning) dispatchAnimationsFinished()
                    }
                }).start()
        }
        pendingAdds.clear()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // For a running add, cancel ends the animator and its onAnimationEnd resets and
        // dispatches. A still-pending add is handled by the branch below.
        item.itemView.animate().cancel()
        if (pendingAdds.remove(item)) {
            reset(item.itemView)
            dispatchAddFinished(item)
        }
        super.endAnimation(item)
    }

    override fun endAnimations() {
        pendingAdds.forEach {
            reset(it.itemView)
            dispatchAddFinished(it)
        }
        pendingAdds.clear()
        // Iterates a copy because each cancel's end callback removes the holder from runningAdds.
        runningAdds.toList().forEach { it.itemView.animate().cancel() }
        super.endAnimations()
    }

    override fun isRunning(): Boolean {
        return pendingAdds.isNotEmpty() || runningAdds.isNotEmpty() || super.isRunning()
    }

    private fun reset(view: View) {
        view.translationX = 0f
        view.alpha = 1f
    }

    companion object {
        private const val FLY_DELAY = 50L
    }
}
