/*
 * Asks ConnectivityManager for the active network on each call and reports whether it is
 * connected, and whether that connection is Wi-Fi.
 */
package com.elletor.common.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * The active network's state, as HttpExt reads it.
 */
@Suppress("DEPRECATION")
object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the comparison with true gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // Mobile data, Ethernet or any other network type gives false even when connected.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
