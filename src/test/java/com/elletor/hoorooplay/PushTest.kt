/*
 * Feeds push messages into MfrMessageActivity and MainAc as a "body" extra and checks which screen
 * each after_open value starts. message builds the JSON, using target as both the activity and the
 * url, plus an extra object. land starts MfrMessageActivity with it and runs setup.
 */
package com.elletor.hoorooplay

import android.content.Intent
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TaskIndexAc
import com.elletor.hoorooplay.ui.ac.WebViewAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PushTest : ServerUserTest() {
    /** A push message as the vendor channel hands it over. */
    private fun message(afterOpen: String, target: String = "", extra: String = "{}") =
        """{"body":{"after_open":"$afterOpen","activity":"$target","url":"$target"},"extra":$extra}"""

    private fun land(body: String) = Robolectric.buildActivity(
        MfrMessageActivity::class.java, Intent(app, MfrMessageActivity::class.java).putExtra("body", body)
    ).setup().get()


    @Test
    fun pushOpensTheNamedPage() {
        loginNewUser()
        val landing = land(message("go_activity", TaskIndexAc::class.java.name, """{"from":"push"}"""))
        val next = nextStarted(landing, TaskIndexAc::class.java)
        // The extra object's fields arrive as extras on the started screen.
        assertEquals("push", next.getStringExtra("from"))
        assertTrue(landing.isFinishing)
    }

    @Test
    fun pushOpensTheAppOrALink() {
        loginNewUser()
        // app here is the landing screen, shadowing the application for the rest of this test.
        val app = land(message("go_app", extra = """{"pageType":"1"}"""))
        assertEquals("1", nextStarted(app, MainAc::class.java).getStringExtra("pageType"))
        val link = server.baseUrl + "notice/1"
        assertEquals(link, nextStarted(land(message("go_url", link)), WebViewAc::class.java).getStringExtra("extra_url"))
    }

    @Test
    fun pushClickInMainRoutes() {
        loginNewUser()
        val link = server.baseUrl + "notice/1"
        // MainAc routes a body carried in the intent that creates it, as well as one delivered
        // later through newIntent.
        val main = Robolectric.buildActivity(MainAc::class.java, Intent(app, MainAc::class.java).putExtra("body", message("go_url", link))).setup()
        assertEquals(link, nextStarted(main.get(), WebViewAc::class.java).getStringExtra("extra_url"))
        // a click while the main screen is open
        main.newIntent(Intent(app, MainAc::class.java).putExtra("body", message("go_activity", TaskIndexAc::class.java.name)))
        nextStarted(main.get(), TaskIndexAc::class.java)
    }
}
