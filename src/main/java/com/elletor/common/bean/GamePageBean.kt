/*
 * Carries one page of GameListBean entries and a total; both fields nullable.
 */
package com.elletor.common.bean

import java.io.Serializable

data class GamePageBean(
    val lists: List<GameListBean>? = emptyList(),
    val totals: Int? = 0,
) : Serializable {
    companion object {
        /**
         * A fixed id keeps the serialized form compatible when the class changes.
         */
        private const val serialVersionUID = -7457522557L
    }
}
