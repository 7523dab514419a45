package com.elletor.hoorooplay

import android.app.Activity
import android.content.Intent
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TaskIndexAc
import com.elletor.hoorooplay.ui.ac.WebViewAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : T5Test() {
    /** A push message as the vendor channel hands it over. */
    private fun message(afterOpen: String, target: String = "", extra: String = "{}") =
        """{"body":{"after_open":"$afterOpen","activity":"$target","url":"$target"},"extra":$extra}"""

    private fun land(body: String) = Robolectric.buildActivity(
        MfrMessageActivity::class.java, Intent(app, MfrMessageActivity::class.java).putExtra("body", body)
    ).setup().get()

    /** The next activity [from] starts that is [cls] (other starts, such as permission requests, are passed over). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        waitUntil("${cls.simpleName} started") {
            next = shadowOf(from).nextStartedActivity
            next?.component?.className == cls.name
        }
        return next!!
    }

    @Test
    fun pushOpensTheNamedPage() {
        loginNewUser()
        val landing = land(message("go_activity", TaskIndexAc::class.java.name, """{"from":"push"}"""))
        val next = started(landing, TaskIndexAc::class.java)
        assertEquals("push", next.getStringExtra("from"))
        assertTrue(landing.isFinishing)
    }

    @Test
    fun pushOpensTheAppOrALink() {
        loginNewUser()
        val app = land(message("go_app", extra = """{"pageType":"1"}"""))
        assertEquals("1", started(app, MainAc::class.java).getStringExtra("pageType"))
        val link = server.baseUrl + "notice/1"
        assertEquals(link, started(land(message("go_url", link)), WebViewAc::class.java).getStringExtra("extra_url"))
    }

    @Test
    fun pushClickInMainRoutes() {
        loginNewUser()
        val link = server.baseUrl + "notice/1"
        val main = Robolectric.buildActivity(MainAc::class.java, Intent(app, MainAc::class.java).putExtra("body", message("go_url", link))).setup()
        assertEquals(link, started(main.get(), WebViewAc::class.java).getStringExtra("extra_url"))
        // a click while the main screen is open
        main.newIntent(Intent(app, MainAc::class.java).putExtra("body", message("go_activity", TaskIndexAc::class.java.name)))
        started(main.get(), TaskIndexAc::class.java)
    }
}
