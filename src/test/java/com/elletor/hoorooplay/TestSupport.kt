package com.elletor.hoorooplay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import appserver.AppServer
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.HttpHost
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.pay.PayFunctionImpl
import com.elletor.hoorooplay.base.App
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.toAwait
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong

/** The app's server replacement, started once for the tests on a free localhost port. */
object TestServer {
    /**
     * Lazy: the first test to touch it starts the server and sets the property.
     */
    val server: AppServer by lazy {
        AppServer.start().also { System.setProperty(HttpHost.SERVER_URL_PROPERTY, it.baseUrl) }
    }
    /**
     * 13 800 000 000 plus up to 99 999 999 keeps phones at 11 digits starting 138. They differ
     * between runs, and each newPhone() differs within one.
     */
    private val phones = AtomicLong(13_800_000_000L + System.nanoTime() % 100_000_000L)
    fun newPhone() = phones.incrementAndGet().toString()
}

/** Runs the app (App from the manifest) against [TestServer]; helpers to wait for the main looper and network. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    val server get() = TestServer.server
    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtServer() {
        // App.onCreate has run by now; the setting is read there, so point this run's app at the server too.
        HttpHost.host = server.baseUrl
    }

    /**
     * Robolectric makes a new App for each test of a class while the Kotlin objects stay: PayCommander (set up
     * once) would keep the first App's PayFunction, whose context this App's initUm never sets. Make this App's the
     * one, as in a fresh process.
     */
    @Before
    fun takeThisAppsPayFunction() {
        // Reflective reads by field name; renaming payFunction or isInit breaks this setup.
        val own = App::class.java.getDeclaredField("payFunction").apply { isAccessible = true }.get(app) as PayFunctionImpl
        // Clearing isInit lets init take this App's PayFunction.
        PayCommander::class.java.getDeclaredField("isInit").apply { isAccessible = true }.set(null, false)
        PayCommander.init(app, own)
    }

    /** Consent is stored: withdraw it, so that the next test's App starts as for a new user. */
    @After
    fun withdrawConsent() {
        LoginManager.isLoginRule.value = false
    }

    /**
     * Agrees to the privacy terms and logs a new user in through the phone-code endpoints, storing the
     * session as VerificationCodeAc does.
     */
    fun loginNewUser(phone: String = TestServer.newPhone()): UserInfo = runBlocking {
        // Consent is set before any request, as the login screen requires it.
        LoginManager.isLoginRule.value = true
        RequestRepository.getCodeByLoginOrRegister(phone).toAwait<BaseBean<Any>>().await()
        // The code the server issued for the request just above; read before any other code
        // request.
        val user = RequestRepository.checkCodeByLoginOrRegister(phone, server.lastCode!!)
            .toAwait<BaseBean<UserInfo>>().await().data!!
        LoginManager.setLogin(user)
        user
    }

    /** Runs the main looper (and its clock) until [done] holds; network replies arrive on other threads. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The timeout counts real time. Looper time advances 50 ms per round, so the two clocks
        // differ.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idle first, so UI work posted by network replies runs before [done] is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Waits for [from] to start another activity and returns that intent. */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("an activity started from ${from.javaClass.simpleName}") {
            // nextStartedActivity removes the intent it returns, so each call yields a later
            // start.
            next = shadowOf(from).nextStartedActivity; next != null
        }
        return next!!
    }

    /** Waits for [from] to start an activity of class [cls], passing over other starts (permission screens). */
    fun nextStarted(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil("${cls.simpleName} started") {
            // Intents passed over are drained from the queue and lost.
            found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /** Starts the activity the intent names, as the system would. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
