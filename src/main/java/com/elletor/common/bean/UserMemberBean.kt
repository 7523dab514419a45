/*
 * Pairs a frame string with a member item list, both empty by default.
 */
package com.elletor.common.bean

data class UserMemberBean(
    val frame: String = "",
    val list: List<UserMemberItemBean> = listOf()
)
