// Stand-in for BubbleNavigation's bar item (com.gauravk.bubblenavigation; no registry here serves it).
package com.gauravk.bubblenavigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Stand-in for BubbleNavigation's item (com.gauravk.bubblenavigation, not served here): an item of
 * [BubbleNavigationLinearView] holding its icon and title (its children in the layout). The
 * active item, and its children, are `isSelected`, for selector drawables and colours. Reads no
 * attributes.
 */
class BubbleToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
