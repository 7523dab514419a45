/*
 * Chooses the root path for cached files, using the external cache directory when it exists and
 * the internal one otherwise.
 */
package com.elletor.common.manager

import android.content.Context

/**
 * 缓存目录
 */
object CacheDirectoryManager {

    /**
     * 外部缓存目录（H5游戏包下载、解压的位置）；外部存储不可用时用内部缓存目录
     */
    @JvmStatic
    fun getExternCacheFileRootPath(context: Context): String {
        return (context.externalCacheDir ?: context.cacheDir).absolutePath
    }
}
