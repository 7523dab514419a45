/*
 * Tests the networking layer against the test server with coroutines and RxHttp's await helpers.
 * The tests cover the phone-code login, a logged-in task claim that may only succeed once, and how
 * failures become the toast the user sees: an HTTP error status, a nonzero body code, and no
 * server. They also check request bodies and body parsing. Most tests start logged out with
 * setLogin(null), and toast reads the latest toast only after the main looper has run, so each
 * assert sees the message of the request just made.
 */
package com.elletor.hoorooplay

import android.os.Looper
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.CodeBean
import com.elletor.common.bean.GameReportBean
import com.elletor.common.bean.Module
import com.elletor.common.bean.TaskListItemBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.HttpHost
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.errorCode
import com.elletor.common.http.parseBody
import com.elletor.common.http.toBaseBeanWithDialog
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.tryAwait
import java.net.ServerSocket

/** Networking: RequestRepository and the HttpExt.kt helpers over the RxHttp replacement, against the server. */
class HttpTest : AppTest() {
    private fun toast(): String? {
        // The toast is posted to the main looper, so queued work is run first.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    @Test
    fun phoneCodeLoginRefusesWrongCodeAndAcceptsRightOne() = runBlocking {
        LoginManager.setLogin(null)
        val phone = TestServer.newPhone()
        // Requesting a code makes the test server keep it as lastCode.
        assertEquals(phone, RequestRepository.getCodeByLoginOrRegister(phone).toBaseDataBeanWithDialog<CodeBean>()!!.mobile)
        val code = server.lastCode!!
        // Always different from the real code: 654321 when the code is 123456, and 123456
        // otherwise.
        val wrong = if (code == "123456") "654321" else "123456"
        // On a refused login, the WithDialog helper returns null and shows the server's message as
        // a toast.
        assertNull(RequestRepository.checkCodeByLoginOrRegister(phone, wrong).toBaseDataBeanWithDialog<UserInfo>())
        assertEquals("验证码错误", toast())
        val user = RequestRepository.checkCodeByLoginOrRegister(phone, code).toBaseDataBeanWithDialog<UserInfo>()!!
        assertEquals(phone, user.mobile)
        assertTrue(user.token.isNotBlank())
    }

    @Test
    fun loggedInRequestsCarryTheSessionAndATaskRewardIsClaimedOnce() = runBlocking {
        LoginManager.setLogin(null)
        // Without a session the request fails, and the toast tells the user to log in.
        assertNull(RequestRepository.getTaskList().toBaseDataBeanWithDialog<List<TaskListItemBean>>())
        assertEquals("请先登录", toast())

        loginNewUser()
        val songs = RequestRepository.getMusicGroup("全部").toBaseDataBeanWithDialog<Module>()!!.gameList
        assertTrue(songs.isNotEmpty())
        // a game played (smPost) makes the daily task 1 claimable (smCommon)
        RequestRepository.gameReport(songs[0].gid, 30, 60).toBaseDataBeanWithDialog<GameReportBean>()!!
        // A local suspend helper that fetches the task list again on each call, so each assert
        // sees the current state.
        suspend fun task1() = RequestRepository.getTaskList().toBaseDataBeanWithDialog<List<TaskListItemBean>>()!!.first { it.id == 1 }
        // Task 1 is claimable (status 2) after one game and drops to status 0 once claimed.
        assertEquals(2, task1().targetStatus)
        assertEquals(0, RequestRepository.receiveTaskScore(1, 1).toBaseBeanWithDialog<BaseResultBean>()!!.code)
        assertEquals(0, task1().targetStatus)
        // A second claim gets code 1 and a toast, so the reward can only be taken once.
        assertEquals(1, RequestRepository.receiveTaskScore(1, 1).toBaseBeanWithDialog<BaseResultBean>()!!.code)
        assertEquals("没有可领取的积分", toast())
    }

    @Test
    fun failuresAreMappedToTheMessageTheUserSees() = runBlocking {
        LoginManager.setLogin(null)
        // a status other than 200
        assertNull(RxHttp.smPost("no/such/api").toBaseDataBeanWithDialog<Any>())
        // The toast carries the HTTP status code and reason phrase.
        assertEquals("服务器出错了：404 Not Found", toast())
        // a nonzero BaseBean code through the BaseData parser: its code becomes the error code
        var error: Throwable? = null
        // The BaseData parser turns the nonzero body code into the error, and tryAwait passes that
        // error to the callback.
        RequestRepository.getTaskList().toAwait(BaseRxHttp.wrapBaseDataParse<Any>(Any::class.java)).tryAwait { error = it }
        assertEquals(401, error!!.errorCode)
        // no server listening
        val port = ServerSocket(0).use { it.localPort }
        HttpHost.host = "http://127.0.0.1:$port/"
        assertNull(RequestRepository.getTaskList().toBaseDataBeanWithDialog<Any>())
        assertEquals("网络连接失败，请稍后再试", toast())
    }

    @Test
    fun requestAndBodyRules() {
        // addKeyNull leaves out null values and empty strings, keeps the rest
        val request = RequestRepository.thirdPartLogin("wx-1", 1, email = "", gender = null, name = " ").newCall().request()
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        // headImage is absent because it is never passed; the empty email and the null gender are
        // dropped.
        assertFalse(body.has("email") || body.has("gender") || body.has("headImage"))
        // A blank but non-empty string is kept as it is.
        assertEquals(" ", body["name"].asString)
        assertEquals(1, body["thirdPartType"].asInt)
        // parseBody reads the named field, or else the whole text
        assertEquals(7L, """{"data":{"uid":7}}""".parseBody<UserInfo>("data")!!.uid)
        assertEquals(8L, """{"uid":8}""".parseBody<UserInfo>("data")!!.uid)
        // An empty string in the named field parses to null.
        assertNull("""{"data":""}""".parseBody<UserInfo>("data"))
    }
}
