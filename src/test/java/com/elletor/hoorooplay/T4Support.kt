package com.elletor.hoorooplay

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.http.NetConstants
import com.elletor.common.login.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import rxhttp.RxHttp
import rxhttp.toAwait

/** What the payment, task and message tests share. */
abstract class T4Test : AppTest() {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric makes a new App for each test while the Kotlin objects stay: with consent still given, the next
     * App.onCreate would start the push SDK on a PayFunction that PayCommander (set up once) never took.
     */
    @After
    fun withdrawConsent() {
        LoginManager.isLoginRule.value = false
    }

    /** The list row at [position], scrolled to and laid out. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitUntil("row $position laid out") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The signed-in user's membership as the server holds it. */
    fun serverAccount(): UserAccountBean = runBlocking {
        RxHttp.smCommon(NetConstants.SUPER_USER_ACCOUNT).toAwait<UserAccountBean>().await()
    }
}
