/*
 * Share destinations; shareWx sends QQ_FRIEND down a separate app-share path.
 */
package com.elletor.common.pay

enum class WxSharePageType {
    Friend,
    Timeline,
    QQ_FRIEND
}
