/*
 * Callback contract for connection state changes; a watch connection is signalled separately.
 */
package com.elletor.hoorooplay.oppo.listener

interface OnWearConnectListener {
    fun onConnected();

    fun onDisconnected();

    fun onWatchConnected();
}
