/*
 * Starts screens that have no navigation path straight through Robolectric and checks each one's
 * visible job. TestHealthKitAc toasts and starts an activity for result with request code 100. The
 * video list fills to eight rows after loading, and ListCollapseActivity holds twelve rows.
 */
package com.elletor.hoorooplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elletor.hoorooplay.ui.ac.ListCollapseActivity
import com.elletor.hoorooplay.ui.test.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class NoRouteScreensTest : ServerUserTest() {
    @Test
    fun screensWithoutARouteOpenWhenStarted() {
        val health = Robolectric.buildActivity(TestHealthKitAc::class.java).setup().get()
        health.findViewById<View>(com.elletor.huawei.R.id.btToast).performClick()
        assertEquals("这里是点击吐司", ShadowToast.getTextOfLatestToast())
        health.findViewById<View>(com.elletor.huawei.R.id.btRequest).performClick()
        assertEquals(100, shadowOf(health).nextStartedActivityForResult.requestCode)

        val videos = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        // The video list is waited for, while the twelve rows below are counted right after setup.
        waitUntil("the video list") { videos.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 8 }

        val list = Robolectric.buildActivity(ListCollapseActivity::class.java).setup().get()
        assertEquals(12, list.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
