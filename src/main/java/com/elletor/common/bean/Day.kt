/*
 * Bundles a mutable Course list with four mutable integers, each defaulting to empty or zero.
 */
package com.elletor.common.bean

data class Day(
    var courses: List<Course> = emptyList(),
    var dayFinishState: Int = 0,
    var id: Int = 0,
    var planId: Int = 0,
    var sequence: Int = 0
)
