/*
 * Generic result callback that receives either a typed value or a Throwable on failure.
 */
package com.elletor.hoorooplay.oppo.listener

interface SuccessListener<T> {
    fun onSuccess(result: T)
    fun onError(error: Throwable)
}
