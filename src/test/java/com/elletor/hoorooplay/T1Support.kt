package com.elletor.hoorooplay

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.pay.PayFunctionImpl
import com.elletor.hoorooplay.base.App
import com.elletor.hoorooplay.ui.ac.VerificationCodeAc
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** What the start, login, tutorial and main-screen tests share. */
abstract class T1Test : AppTest() {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric makes a new App for each test while the Kotlin objects stay: with consent still given, the next
     * App.onCreate would start the push SDK on a PayFunction that PayCommander (set up once) never took.
     */
    @After
    fun withdrawConsent() {
        LoginManager.isLoginRule.value = false
    }

    /**
     * The same trouble the other way round: PayCommander (set up once per JVM) keeps the first App's PayFunction, so
     * this App's own one, which App.initUm uses when the user consents, never got its context. Make this App's the one,
     * as in a fresh process.
     */
    @Before
    fun takeThisAppsPayFunction() {
        val own = App::class.java.getDeclaredField("payFunction").apply { isAccessible = true }.get(app) as PayFunctionImpl
        PayCommander::class.java.getDeclaredField("isInit").apply { isAccessible = true }.set(null, false)
        PayCommander.init(app, own)
    }

    /** The activity the app started last from a non-activity context (a screen's open(context)). */
    fun startedFromApp(): Intent = shadowOf(app).nextStartedActivity!!

    /** Types (pastes) the code into the first box of the code screen, as a user would. */
    fun typeCode(screen: VerificationCodeAc, code: String) {
        ((screen.getMBind().vcivCode.getChildAt(0) as ViewGroup).getChildAt(0) as EditText).setText(code)
    }
}
