/*
 * Both overloads take an item-click lambda with the same (adapter, view, position) shape: one for
 * the adapter4 BaseQuickAdapter and one for the older adapter.base one.
 */
package com.elletor.common.ext

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 列表条目点击（BRVAH 4）
 */
fun <T : Any> BaseQuickAdapter<T, *>.setNvOnItemClickListener(
    block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
) {
    setOnItemClickListener { adapter, view, position -> block(adapter, view, position) }
}

/**
 * 列表条目点击（BRVAH 3）
 */
fun com.chad.library.adapter.base.BaseQuickAdapter<*, *>.setNvOnItemClickListener(
    block: (adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // Forwards each click unchanged.
    setOnItemClickListener { adapter, view, position -> block(adapter, view, position) }
}
