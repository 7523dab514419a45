package com.elletor.common.widgets

/**
 * 设置标题位置
 */
enum class TitleGravity {
    /**
     * 左边
     */
    LEFT,
    /**
     * 中部
     */
    CENTER,
}
