/*
 * Tracking kinds numbered 1 to 8, where fromIndex maps a number back to its constant.
 */
package com.elletor.common.utils.event

enum class TrackType(val index: Int) {
    Track_LOGIN(1),
    Track_GAME_START(2),
    Track_GAME_END(3),
    Track_FITNESS_START(4),
    Track_FITNESS_END(5),
    Track_INTO_CHALLENGE(6),
    Track_OPEN_FITNESS_GAME(7),

    Track_BANDING_DEVICE(8),


    ;

    companion object {
        fun fromIndex(index: Int): TrackType? {
            // Gives null for 0 or any value above 8.
            return values().find { it.index == index }
        }
    }
}
