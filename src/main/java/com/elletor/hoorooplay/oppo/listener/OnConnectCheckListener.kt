/*
 * Callback contract that reports each possible outcome of a connection check.
 */
package com.elletor.hoorooplay.oppo.listener

interface OnConnectCheckListener {
    fun onConnect()
    fun onDisconnect()
    fun notInstall()
    fun onError(error: Throwable)
    fun onPermissionDie()
}
