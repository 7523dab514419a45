// Stand-in for DslTabLayout's ViewPager2 link (com.angcyo.tablayout.delegate2; no registry here serves it).
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

/**
 * Stand-in for DslTabLayout's ViewPager2 link (com.angcyo.tablayout.delegate2, not served here):
 * the tab row follows the pager's page, and a tapped tab turns the pager to its page, scrolling
 * smoothly when [install] is given true. As in the library, a listener set with
 * DslTabLayout.observeIndexChange replaces the tab-to-pager part (the listener turns the pager).
 */
class ViewPager2Delegate private constructor(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout,
    private val smoothScroll: Boolean
) {
    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.setCurrentItem(position)
            }
        })
        tabLayout.viewPagerAction = { _, toIndex, _, fromUser ->
            if (fromUser && viewPager.currentItem != toIndex) viewPager.setCurrentItem(toIndex, smoothScroll)
        }
    }

    companion object {
        @JvmStatic
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout, smoothScroll: Boolean): ViewPager2Delegate =
            ViewPager2Delegate(viewPager, tabLayout, smoothScroll)
    }
}
