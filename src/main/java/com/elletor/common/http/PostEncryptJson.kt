package com.elletor.common.http

import com.elletor.common.login.LoginManager
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam

/**
 * JSON POST built by RxHttp.smPost. Like every request to the server it carries the logged-in
 * session (uid and token), so that the server knows the user; a caller's own uid/token replaces it.
 */
@Param(methodName = "smPost")
class PostEncryptJson(url: String) : JsonParam(url) {
    /**
     * Runs in the constructor, before the caller adds its own parameters.
     */
    init {
        addSession()
    }
}

/** Adds the session keys uid and token to the body when a user is logged in. */
internal fun JsonParam.addSession() {
    // When logged out, the body has no uid or token keys at all, not empty values.
    if (LoginManager.isLogin()) {
        add("uid", LoginManager.getUid())
        add("token", LoginManager.getToken())
    }
}
