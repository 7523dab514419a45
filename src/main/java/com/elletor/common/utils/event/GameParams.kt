/*
 * A data holder carrying a single mutable gid string.
 */
package com.elletor.common.utils.event

data class GameParams(
    var gid:String,
)
