/*
 * Callback that receives incoming messages as an integer code and a string payload.
 */
package com.elletor.hoorooplay.oppo.listener

interface OnWearDataReceiveListener {
    fun onDataReceive(code: Int, data: String)
}
