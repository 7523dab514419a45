/*
 * Runs membership purchases from the member centre through HwPayAc, with the store's sign-in
 * account and payment outcome set through the test hooks on AccountAuthManager and Iap. openCentre
 * waits for both product cards and the selected card's image. payProduct picks a card, ticks the
 * agreement and checks the intent to HwPayAc. It then lets the test answer the activity HwPayAc
 * starts, waits for HwPayAc to finish and hands its result back to the centre. ownedPurchases asks
 * the IAP client for owned consumable purchases, showing whether a paid purchase is still waiting
 * to be delivered.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.elletor.common.login.LoginManager
import com.elletor.common.login.isVip
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.result.AuthAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PayTest : PaymentAndRewardsTest() {
    /** A new user on the member centre as the VIP tab opens it, its products loaded. */
    private fun openCentre(): UserMemberCenterAc {
        UserMemberCenterAc.open(app, page_name = "会员页")
        val centre = launch<UserMemberCenterAc>(shadowOf(app).nextStartedActivity)
        waitUntil("the products shown") { centre.mBind.ivOpen.isShown && centre.mBind.rvList.childCount == 2 }
        // a card is only its image: the selected (first) card's shows
        waitUntil("the selected card's image") { card(centre, 0).findViewById<ImageView>(R.id.ivSle).drawable != null }
        return centre
    }

    /**
     * getChildAt indexes laid-out children, which matches the card position here because both
     * cards are on screen.
     */
    private fun card(centre: UserMemberCenterAc, i: Int) = centre.mBind.rvList.getChildAt(i)

    /** Selects card [index], ticks the agreement, pays for it and runs HwPayAc; returns HwPayAc, finished. */
    private fun payProduct(centre: UserMemberCenterAc, index: Int, productId: String, price: Int, answerCashier: (HwPayAc) -> Unit = {}): HwPayAc {
        card(centre, index).performClick()
        centre.mBind.yinsiChecked.isChecked = true
        centre.mBind.ivOpen.performClick()
        val payIntent = nextStarted(centre)
        assertEquals(HwPayAc::class.java.name, payIntent.component!!.className)
        assertEquals(productId, payIntent.getStringExtra("productId"))
        assertEquals(price, payIntent.getIntExtra("price", 0))
        val pay = launch<HwPayAc>(payIntent)
        answerCashier(pay)
        waitUntil("HwPayAc to finish") { pay.isFinishing }
        // The result is passed back by hand so the centre handles HwPayAc's outcome as it would on
        // returning to it.
        shadowOf(centre).receiveResult(payIntent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        return pay
    }

    private fun ownedPurchases() = Iap.getIapClient(app)
        .obtainOwnedPurchases(OwnedPurchasesReq().apply { priceType = IapClient.PriceType.IN_APP_CONSUMABLE })
        .result.inAppPurchaseDataList

    @Test
    fun unpaidPurchaseDeliversNothing() {
        AccountAuthManager.setSignedInAccountForTest(null)
        Iap.setPurchasePaidForTest(false)
        loginNewUser()
        LoginManager.updateUserAccount(null)
        val centre = openCentre()

        // the agreement box is required
        centre.mBind.ivOpen.performClick()
        assertEquals(centre.getString(R.string.vip_tips), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(centre).nextStartedActivity)

        // The trade number is read before paying, so the later check shows HwPayAc made a new
        // order even though the payment was not taken.
        val tradeBefore = server.lastTradeNo
        val pay = payProduct(centre, 1, "vip_year", 128)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).resultCode)
        waitUntil("the failure toast") {
            ShadowToast.getTextOfLatestToast() == centre.getString(com.elletor.common.R.string.payment_failed)
        }
        assertNotEquals("HwPayAc created an order", tradeBefore, server.lastTradeNo)
        assertFalse(serverAccount().isVip)
        // Both the server's account and the local one must stay non-VIP.
        assertFalse(isVip())
        assertFalse(centre.isFinishing)
    }

    @Test
    fun paidPurchaseIsRestoredOnceTheServerConfirmsIt() {
        AccountAuthManager.setSignedInAccountForTest(AuthAccount("hw-union-1", "code"))
        Iap.setPurchasePaidForTest(true)
        loginNewUser()
        LoginManager.updateUserAccount(null)

        // the store takes the payment but the server has not had it confirmed: nothing delivered, purchase kept
        payProduct(openCentre(), 0, "vip_month", 18) { pay ->
            shadowOf(pay).receiveResult(nextStarted(pay), Activity.RESULT_OK, Intent())
        }
        assertFalse(serverAccount().isVip)
        assertEquals(1, ownedPurchases().size)

        // confirmed: the next visit restores it through orderRecharge and consumes it
        assertTrue(server.payOrder(server.lastTradeNo!!))
        openCentre()
        waitUntil("the purchase delivered and the account refreshed") { isVip() && ownedPurchases().isEmpty() }
        assertTrue(serverAccount().isVip)
    }
}
