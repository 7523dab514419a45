/*
 * Checks both web screens: an address passed to WebViewUtils.launch or CommonWebAc.open from a
 * bare host activity ends up as the web view's last loaded URL, an ordinary page gets no menu
 * text, and an empty address starts no screen.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.os.Looper
import android.view.View
import com.elletor.hoorooplay.ui.ac.CommonWebAc
import com.elletor.hoorooplay.ui.ac.WebViewAc
import com.elletor.hoorooplay.utils.WebViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebTest : ServerUserTest() {
    @Test
    fun webPagesLoadTheGivenAddress() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = server.baseUrl + "notice/1"
        WebViewUtils.launch(host, page)
        val web = launch<WebViewAc>(nextStarted(host))
        assertEquals(page, shadowOf(web.mBind.wbCommon).lastLoadedUrl)
        // only the privacy page offers to withdraw consent
        shadowOf(Looper.getMainLooper()).idle()
        // The main looper is idled first, so work posted during start has run before the menu view
        // is looked up.
        assertNull(web.window.decorView.findViewById<View>(R.id.tv_menu_text))

        CommonWebAc.open(host, page)
        val common = launch<CommonWebAc>(nextStarted(host))
        assertEquals(page, shadowOf(common.mBind.wbCommon).lastLoadedUrl)

        // an empty address opens nothing
        WebViewUtils.launch(host, "")
        CommonWebAc.open(host, "")
        // One null check covers both empty-address calls, because neither may queue an intent on
        // the host.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
