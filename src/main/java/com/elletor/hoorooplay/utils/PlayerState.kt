package com.elletor.hoorooplay.utils

/**
 * 播放器状态枚举
 */
enum class PlayerState {
    IDLE,       // 空闲
    BUFFERING,  // 缓冲中
    /**
     * Unlike BUFFERING, covers loading before any data is buffered.
     */
    PREPARING,  // 准备资源中
    READY,      // 准备完成
    PLAYING,    // 播放中
    PAUSED,     // 暂停
    ENDED,      // 结束
    /**
     * Terminal until the player is prepared again.
     */
    ERROR       // 出错
}
