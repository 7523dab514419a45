/*
 * Enumerates three payment channel constants for the pay module.
 */
package com.elletor.common.pay

enum class PayType {
    PAY_WECHAT,
    PAY_ALIPAY,
    PAY_HUAWEI
    }
