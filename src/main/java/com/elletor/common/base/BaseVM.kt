/*
 * Base ViewModel with an optional Context, set through addContext and cleared in onCleared. Its
 * emit helper wraps a suspend block in a liveData builder and passes any failure to a callback.
 */
package com.elletor.common.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import java.util.concurrent.CancellationException

/**
 * @Des: BaseVM  基类
 */
open class BaseVM : ViewModel() {
    /**
     * 在viewModel中使用的context，通过[addContext]来赋值
     */
    protected var context: Context? = null

    /**
     * 赋值context
     */
    open fun addContext(context: Context) {
        this.context = context
    }

    /**
     * 扩展 emit 方法，
     *
     * @param cancel 对取消协程做处理
     * @param block  执行协程体
     */
    fun <T> emit(
        cancel: ((Throwable) -> Unit)? = null, block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> = liveData {
        try {
            emit(block())
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> {
                    cancel?.invoke(e)
                    // Cancellation is rethrown after the callback so the liveData coroutine still
                    // stops; other errors end the block without emitting a value.
                    throw e
                }
                else -> {
                    cancel?.invoke(e)
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        context = null
    }

}
