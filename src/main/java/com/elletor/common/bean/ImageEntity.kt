/*
 * Mutable challenge image record whose fields all default to zero or empty, including the
 * head-image list.
 */
package com.elletor.common.bean

data class ImageEntity(
    var challengeId: Int=0,
    var end: String="",
    var imageName: String="",
    var imageUrl: String="",
    var joinHeadImageArray: List<String> = emptyList(),
    var joinNum: String="",
    var remainDay: String="",
    var start: String="",
    var type: Int=0
)
