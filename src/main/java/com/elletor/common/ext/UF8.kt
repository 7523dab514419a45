package com.elletor.common.ext

import com.elletor.common.bean.ChartSetData

/**
 * 默认字符集（UTF-8）
 */
data class UF8(
    override var name: String = "UTF-8",
    override var value: Int = 3
) : ChartSetData()
