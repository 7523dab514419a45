/*
 * Immutable holder for one membership offer's display text, prices, images and product id, with
 * every field defaulting to an empty string.
 */
package com.elletor.common.bean

data class UserMemberItemBean (
    val beforePrice: String = "",
    val corner: String = "",
    val name: String = "",
    val price: String = "",
    val des: String = "",
    val image: String = "",
    val imageGrey: String = "",
    val imagePink: String = "",
    val productId: String = ""
)
