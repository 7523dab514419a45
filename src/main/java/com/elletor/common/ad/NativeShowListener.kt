/*
 * Single callback, removeAd, handed to showNativeAd.
 */
package com.elletor.common.ad

interface NativeShowListener {
    fun removeAd()
}
