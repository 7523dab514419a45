/*
 * A data holder carrying a single mutable loginFrom string.
 */
package com.elletor.common.utils.event

data class ThirdLoginParams(
    var loginFrom:String
)
