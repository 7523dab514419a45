package com.elletor.hoorooplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.http.NetConstants
import kotlinx.coroutines.runBlocking
import rxhttp.RxHttp
import rxhttp.toAwait

/** What the payment, task and message tests share. */
abstract class PaymentAndRewardsTest : AppTest() {


    /** The list row at [position], scrolled to and laid out. */
    fun RecyclerView.row(position: Int): View {
        // scrollToPosition only requests a layout; the holder exists after the next pass, hence
        // the wait.
        scrollToPosition(position)
        waitUntil("row $position laid out") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The signed-in user's membership as the server holds it. */
    fun serverAccount(): UserAccountBean = runBlocking {
        // Asks the server rather than LoginManager, so a test can tell the server's state from the
        // local one.
        RxHttp.smCommon(NetConstants.SUPER_USER_ACCOUNT).toAwait<UserAccountBean>().await()
    }
}
