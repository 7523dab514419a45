package com.elletor.common.bean

/**
 * 支付宝支付结果，由 payV2 返回的 Map 解析
 */
class PayResult(rawResult: Map<String, String>?) {
    /** 9000 成功，6001 取消 */
    val resultStatus: String? = rawResult?.get("resultStatus")
    /**
     * Both fields are null when rawResult is null.
     */
    val result: String? = rawResult?.get("result")

    /** 由调用方在确认成功后置为 true */
    var payStatus: Boolean = false
}
