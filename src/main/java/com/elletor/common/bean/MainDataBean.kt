/*
 * Wraps a list of MainBanner entries.
 */
package com.elletor.common.bean

/**
 * Starts as an empty list, and the list type is non-null.
 */
data class MainDataBean(var bannerList: List<MainBanner> = ArrayList<MainBanner>())
