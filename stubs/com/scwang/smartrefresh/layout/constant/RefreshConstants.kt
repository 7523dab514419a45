/*
 * Stand-in for SmartRefreshLayout 1.x's constants (com.scwang.smartrefresh.layout.constant; no
 * registry here serves it): the served ones (com.scwang.smart.refresh.layout.constant) under the
 * 1.x names.
 */
package com.scwang.smartrefresh.layout.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
typealias SpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle
