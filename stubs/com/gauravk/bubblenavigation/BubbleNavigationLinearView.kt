// Stand-in for BubbleNavigation's bottom bar (com.gauravk.bubblenavigation; no registry here serves it).
package com.gauravk.bubblenavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Stand-in for BubbleNavigation's bottom bar (com.gauravk.bubblenavigation, not served here): a row
 * of [BubbleToggleView] items (its children in the layout). Tapping an item, or
 * [setCurrentActiveItem], makes it the one active item and reports it to the listener set with
 * [setNavigationChangeListener], with its position.
 */
class BubbleNavigationLinearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface BubbleNavigationChangeListener {
        fun onNavigationChanged(view: View, position: Int)
    }

    /** The active item's position. */
    var currentActiveItemPosition = 0
        private set

    private var listener: BubbleNavigationChangeListener? = null

    fun setNavigationChangeListener(listener: BubbleNavigationChangeListener) {
        this.listener = listener
    }

    fun setCurrentActiveItem(position: Int) {
        val item = getChildAt(position) ?: return
        currentActiveItemPosition = position
        for (i in 0 until childCount) {
            // Here an item is only marked selected; the library's bubble items also animate open
            // and closed.
            getChildAt(i).isSelected = i == position
        }
        listener?.onNavigationChanged(item, position)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentActiveItem(indexOfChild(it)) }
        child.isSelected = indexOfChild(child) == currentActiveItemPosition
    }
}
