/*
 * Content kinds for shareWx; each one selects a different WxLoginUtils share call.
 */
package com.elletor.common.pay

enum class WxShareType {
    TEXT,
    IMAGE,
    WEBPAGE
}
