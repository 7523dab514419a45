/*
 * A single callback that receives an integer payment result code.
 */
package com.elletor.hoorooplay.wxapi

interface OnTencentPayListener {
    fun resultCode(resultCode: Int)
}
