/*
 * Stand-in for SmartRefreshLayout 1.x's footer API (com.scwang.smartrefresh.layout.api; no registry
 * here serves it), handed on to the served SmartRefreshLayout's API (com.scwang.smart.refresh.layout.api):
 * the 1.x names are the served types, so a 1.x footer goes into the served layout.
 */
package com.scwang.smartrefresh.layout.api

typealias RefreshKernel = com.scwang.smart.refresh.layout.api.RefreshKernel
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout

/** A footer of the served layout. 1.x footers have no autoOpen: it answers false (not opened). */
interface RefreshFooter : com.scwang.smart.refresh.layout.api.RefreshFooter {
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
