/*
 * Calls checkUpData in two ways: through PayCommander, which holds the app's own pay function as
 * set up in AppTest, and through a bare PayFunctionImpl subclass. When the installed version code
 * matches what the server names, no dialog appears and LiveConstant.isRequestUpdate changes to let
 * the home page go on. With an older code, UpdateAppDia offers V4.1.0, and its update button
 * queues a DownloadManager request for a package served by the test server.
 */
package com.elletor.hoorooplay

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.elletor.common.R as CommonR
import com.elletor.common.constant.LiveConstant
import com.elletor.common.pay.PayCommander
import com.elletor.common.pay.PayFunctionImpl
import com.elletor.common.widgets.dia.UpdateAppDia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

class UpdateTest : ServerUserTest() {
    /**
     * A plain ComponentActivity, set up to resumed, is the host each check receives.
     */
    private fun host() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun huaweiFindsNoUpdateAndGoesOn() {
        // The test waits for any change from the current value, so it works whichever value an
        // earlier test left.
        val before = LiveConstant.isRequestUpdate.value
        PayCommander.getInstance().checkUpData(125, host())
        waitUntil("the home page told to go on") { LiveConstant.isRequestUpdate.value != before }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun otherChannelsOfferTheServersNewerVersion() {
        // the update check every channel but Huawei's uses
        val channel = object : PayFunctionImpl() {
            override fun checkHisOrder(context: Context, payResult: () -> Unit) {}
            override fun registerLife(lifecycleOwner: LifecycleOwner) {}
        }
        // 124 is older than the version the server names, so an offer follows.
        channel.checkUpData(124, host())
        waitUntil("the update offer") { (ShadowDialog.getLatestDialog() as? UpdateAppDia)?.isShowing == true }
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("V4.1.0", offer.findViewById<TextView>(CommonR.id.tvVersion).text.toString())
        // The cancel button is visible, so this offer can be dismissed.
        assertEquals(View.VISIBLE, offer.findViewById<View>(CommonR.id.tvCancel).visibility)
        // "立即更新" downloads the server's package
        offer.findViewById<View>(CommonR.id.tvOk).performClick()
        // The shadow of DownloadManager holds the request the dialog queued under its downloadId.
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest((offer as UpdateAppDia).downloadId)
        val apk = shadowOf(request).uri.toString()
        assertTrue(apk, apk.startsWith(server.baseUrl))
        // The served file starts with "PK", the ZIP signature that APK files carry.
        assertEquals("PK", String(URL(apk).readBytes(), 0, 2, Charsets.ISO_8859_1))
        offer.findViewById<View>(CommonR.id.tvCancel).performClick()

        // the version the server names is the one installed: no offer, the home page goes on
        val before = LiveConstant.isRequestUpdate.value
        // With 125 installed, the server's version is not newer.
        channel.checkUpData(125, host())
        waitUntil("the home page told to go on") { LiveConstant.isRequestUpdate.value != before }
        // The latest dialog is still the earlier offer, so this check showed none.
        assertSame(offer, ShadowDialog.getLatestDialog())
    }
}
