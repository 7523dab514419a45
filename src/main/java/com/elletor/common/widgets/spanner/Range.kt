package com.elletor.common.widgets.spanner

/**
 * A span range of a text: from inclusive, to exclusive.
 */
data class Range(val from: Int, val to: Int) {
    companion object {
        /**
         * Same as the constructor; to minus from gives the length.
         */
        fun create(from: Int, to: Int) = Range(from, to)
    }
}
