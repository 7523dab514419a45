/*
 * Adds chainable listener helpers to SmartRefreshLayout: each one registers a refresh or load-more
 * listener, starts the finish animation with a 3000 ms delay, then runs the caller's block on the
 * layout and returns the layout.
 */
package com.elletor.common.ext

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 *  @Description: 下拉刷新设置监听
 */
inline fun SmartRefreshLayout.refresh(crossinline action: SmartRefreshLayout.() -> Unit) =
    apply {
        setOnRefreshListener {
            //设置3s后完成刷新动画
            finishRefresh(3000)
            action()
        }
    }

/**
 * 上拉加载更多设置监听
 */
inline fun SmartRefreshLayout.loadMore(crossinline action: SmartRefreshLayout.() -> Unit) =
    apply {
        setOnLoadMoreListener {
            //设置3s后完成刷新动画
            finishLoadMore(3000)
            action()
        }
    }
