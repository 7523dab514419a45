package com.elletor.common.http

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam

/**
 * JSON POST built by RxHttp.smCommon, with the logged-in session like PostEncryptJson.
 */
@Param(methodName = "smCommon")
class PostCommonJson(url: String) : JsonParam(url) {
    init {
        // Added in init, so before any parameter the caller adds.
        addSession()
    }
}
