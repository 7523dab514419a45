/*
 * Wraps a single integer game status, defaulting to 0; serializable.
 */
package com.elletor.common.bean

import java.io.Serializable

data class GameStatusBean(
    val gameStatus: Int = 0
) : Serializable
