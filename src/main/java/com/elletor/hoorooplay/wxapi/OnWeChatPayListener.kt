/*
 * Payment result callback; TencentUtils.setPayStatus invokes it, then clears the stored listener.
 */
package com.elletor.hoorooplay.wxapi

interface OnWeChatPayListener {

    /**
     * 回调：支付结果码
     */
    fun resultCode(resultCode: Int)
}
