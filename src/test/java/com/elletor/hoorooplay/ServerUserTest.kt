package com.elletor.hoorooplay

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import kotlinx.coroutines.runBlocking
import rxhttp.toAwait

/** What the settings, profile, web, pop, push, update and no-route tests share. */
abstract class ServerUserTest : AppTest() {

    /** The signed-in user as the server holds it (null when the server refuses the session). */
    fun serverUser(): UserInfo? = runBlocking {
        // Asks the server on each call, so a test sees what was saved rather than what a screen
        // shows.
        RequestRepository.getEditData().toAwait<BaseBean<UserInfo>>().await().data
    }

}
