package com.elletor.hoorooplay

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import rxhttp.toAwait

/** What the settings, profile, web, pop, push, update and no-route tests share. */
abstract class T5Test : AppTest() {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The signed-in user as the server holds it (null when the server refuses the session). */
    fun serverUser(): UserInfo? = runBlocking {
        RequestRepository.getEditData().toAwait<BaseBean<UserInfo>>().await().data
    }

    /**
     * Robolectric makes a new App for each test while the Kotlin objects stay: with consent still given, the next
     * App.onCreate would start the push SDK on a PayFunction that PayCommander (set up once) never took.
     */
    @After
    fun withdrawConsent() {
        LoginManager.isLoginRule.value = false
    }
}
