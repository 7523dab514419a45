/*
 * Mutable data holder for three integer fields, each defaulting to zero.
 */
package com.elletor.common.bean

data class PassRule(
    /*
     * 游戏ID
     */
    var gameId:Int=0,
    var passPara:Int=0,
    var passType:Int=0,
)
