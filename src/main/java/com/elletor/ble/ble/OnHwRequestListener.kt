/*
 * Reports a request's outcome: a message on success, or a nullable error code on failure.
 */
package com.elletor.ble.ble

interface OnHwRequestListener{

    fun onSuccess(msg: String)

    fun onError(errorCode: Int?)



}
