package com.elletor.hoorooplay

import android.text.style.StyleSpan
import com.elletor.common.bean.UserInfo
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.TimeUtil
import com.elletor.common.utils.game.ZipUtils
import com.elletor.common.utils.serialize.SerialLazyDelegate
import com.elletor.common.utils.serialize.SerializeLiveDataDelegate
import com.elletor.common.utils.serialize.sp
import com.elletor.common.utils.toDataString
import com.elletor.common.widgets.spanner.Spanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Calendar
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The common library's rules: persisted delegates, game package unzip, the texts screens format. */
class CommonRulesTest : AppTest() {
    /**
     * Each test makes a new Settings object, so a value read back must come from storage and not
     * from memory.
     */
    private class Settings {
        var nickname: String? by sp()
    }

    @Test
    fun persistedValuesAreReadBackByNewDelegates() {
        // SerializeLiveDataDelegate (the logged-in user) and SerialLazyDelegate (written on its own thread),
        // read as a new process would: a new delegate for the same property
        LoginManager.setLogin(UserInfo(uid = 42, token = "tok42"))
        // A new delegate on the same property reads only what the first one stored.
        val user = SerializeLiveDataDelegate<UserInfo?>(null).getValue(LoginManager, LoginManager::userInfoLive).value!!
        assertEquals(42L to "tok42", user.uid to user.token)
        LoginManager.gameCount = 3
        // setGameCount raises 3 to 4 and writes on another thread, hence the wait.
        LoginManager.setGameCount()
        waitUntil("the game count stored") { SerialLazyDelegate(0).getValue(LoginManager, LoginManager::gameCount) == 4 }
        // SPDelegate: a value set on one object is read by another; null removes it
        Settings().nickname = "小明"
        assertEquals("小明", Settings().nickname)
        // Setting null removes the key, so the next read is null again.
        Settings().nickname = null
        assertNull(Settings().nickname)
    }

    @Test
    fun gamePackageUnzipKeepsNestedFolders() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "zip").apply { mkdirs() }
        val zip = File(dir, "game.zip")
        ZipOutputStream(zip.outputStream()).use { z ->
            mapOf("h5/" to "", "h5/index.html" to "<html>", "h5/js/lib/app.js" to "go()").forEach { (name, text) ->
                z.putNextEntry(ZipEntry(name))
                z.write(text.toByteArray())
                z.closeEntry()
            }
        }
        ZipUtils.UnZipFolder(zip.path, File(dir, "out").path)
        assertEquals("<html>", File(dir, "out/h5/index.html").readText())
        assertEquals("go()", File(dir, "out/h5/js/lib/app.js").readText())
    }

    @Test
    fun textsTheScreensFormat() {
        // song durations (music library, unlock dialog, dance game screen)
        assertEquals("03:15", TimeUtil.numberToHour(195))
        // 3725 s is 1 h 2 min 5 s. Hours show only from one hour up and are not padded, while 195
        // s gives "03:15".
        assertEquals("1:02:05", TimeUtil.numberToHour(3725))
        // message and membership dates
        val time = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 9, 7, 30) }.timeInMillis
        assertEquals("2024-03-05 09:07", time.toDataString("yyyy-MM-dd HH:mm"))
        // the permission dialogs' styled text: every occurrence
        val text = Spanner.from("允许相机\n用于拍摄相机").all("相机").bold()
        // "相机" starts at index 2 and again at index 9, after 允许 and the newline plus 用于拍摄.
        assertEquals(listOf(2, 9), text.getSpans(0, text.length, StyleSpan::class.java).map { text.getSpanStart(it) }.sorted())
    }
}
