package com.elletor.hoorooplay

import com.elletor.hoorooplay.ui.ac.LoginAc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {
    @Test
    fun newUserGoesFromSplashToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertEquals(LoginAc::class.java.name, next.component!!.className)
        launch<LoginAc>(next)
    }
}
