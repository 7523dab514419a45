/*
 * Wraps a list of SuperBreak entries.
 */
package com.elletor.common.bean

/**
 * Starts as an empty list.
 */
data class MainBreakBean(var breakList: List<SuperBreak> = ArrayList<SuperBreak>())
