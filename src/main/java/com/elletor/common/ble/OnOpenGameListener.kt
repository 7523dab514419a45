/*
 * Result callbacks passed to openGame and openGameNoTips: success or failure.
 */
package com.elletor.common.ble

interface OnOpenGameListener {

    fun openGame()

    fun failOpenGame()
}
