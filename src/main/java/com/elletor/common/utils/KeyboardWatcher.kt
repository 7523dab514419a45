package com.elletor.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the soft keyboard of the activity's window: the listener gets whether it is shown and
 * its height in pixels (0 when hidden), each time that changes. It stops when the activity is
 * destroyed.
 */
class KeyboardWatcher(
    activity: Activity,
    private val listener: (isKeyboardActive: Boolean, heightDiff: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val rootView = activity.window.decorView
    private val visibleFrame = Rect()
    /**
     * -1 matches no real height, so the first layout always reports.
     */
    private var lastHeightDiff = -1

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only a LifecycleOwner activity gets this removal.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        // Window height below the visible frame, e.g. a 2400 px window with bottom 1500 gives 900,
        // over 600, so it counts as a keyboard.
        val covered = rootView.height - visibleFrame.bottom
        // Anything under a quarter of the window is a navigation bar, not a keyboard.
        val isKeyboardActive = covered > rootView.height / 4
        val heightDiff = if (isKeyboardActive) covered else 0
        if (heightDiff != lastHeightDiff) {
            lastHeightDiff = heightDiff
            listener(isKeyboardActive, heightDiff)
        }
    }
}
