/*
 * Extensions on LocalMedia that turn its real or cropped path into an absolute path through
 * FileExt.getAbsolutePath, and that classify the media by its MIME type.
 */
@file:JvmName("FileExtKt")

package com.elletor.common.utils

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia

/**
 * 适配 安卓10的sdCard 获取真实路径
*/
fun LocalMedia.getImageAbsolutePath(context: Context): String {
    val realPath: String = this.realPath
    return FileExt.getAbsolutePath(context, realPath)
}

/**
 * 适配 安卓10的sdCard 获取真实路径
*/
fun LocalMedia.getImageCropAbsolutePath(context: Context): String {
    val cutPath: String = this.cutPath
    return FileExt.getAbsolutePath(context, cutPath)
}

/**
 * 是否是图片
*/
fun LocalMedia.isImage(): Boolean {
    // Matches a substring, so both "image/jpeg" and "image/png" count as images.
    return this.mimeType.contains("image")
}

/**
 * 是否是视频
*/
fun LocalMedia.isVideo(): Boolean {
    return this.mimeType.contains("video")
}
