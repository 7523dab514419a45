package com.elletor.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.elletor.common.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 作用域需要手动取消，返回的 [AndroidScope] 可调用 cancel()，链式调用 catch 处理异常
 */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(dispatcher = dispatcher).apply { launchJob(block) }

/**
 * 跟随生命周期的作用域，默认在 ON_DESTROY 时取消
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).apply { launchJob(block) }

/**
 * 在主线程执行，await() 取得结果
 */
fun <T> CoroutineScope.runMain(block: suspend CoroutineScope.() -> T): Deferred<T> =
    async(Dispatchers.Main) { block() }
