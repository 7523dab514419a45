package com.elletor.common.scope

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elletor.common.ext.logE
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 协程作用域：异常交给 [catch]，可随生命周期事件自动取消
 *
 * @param lifecycleOwner 为空时不跟随生命周期，需手动 [cancel]
 * @param lifeEvent 到达该事件时取消作用域
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    private var catch: (AndroidScope.(e: Throwable) -> Unit)? = null

    /**
     * Only uncaught failures of launched jobs reach this. Cancellation never does, and an async
     * failure surfaces at await instead.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    // SupervisorJob: one failed child does not cancel the other jobs of this scope.
    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        // A lifecycle takes observers only on the main thread; a scope opened on another thread (an upload's
        // callback) adds its observer there.
        val observe = {
            lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == lifeEvent) {
                        // This is AndroidScope.cancel(), so an override in a subclass runs here
                        // too.
                        cancel()
                        // Removing the observer drops the lifecycle's reference to this scope once
                        // it is cancelled.
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
        if (Looper.myLooper() == Looper.getMainLooper()) observe() else Handler(Looper.getMainLooper()).post { observe() }
    }

    /** 启动协程并返回它的 Job */
    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

    /** 协程中抛出的异常（取消除外）在这里处理 */
    fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        catch = block
        // Returns this so catch can be chained after scope { } or scopeLife { }.
        return this
    }

    /**
     * With no catch block the error is only logged, never rethrown.
     */
    protected open fun handleError(e: Throwable) {
        catch?.invoke(this, e) ?: e.logE("AndroidScope")
    }

    /**
     * Cancelling the SupervisorJob ends every child, and jobs launched afterwards start already
     * cancelled.
     */
    open fun cancel(cause: CancellationException? = null) {
        coroutineContext.cancel(cause)
    }
}
