package com.elletor.hoorooplay

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.elletor.hoorooplay.ui.ac.VerificationCodeAc
import org.robolectric.Shadows.shadowOf

/** What the start, login, tutorial and main-screen tests share. */
abstract class StartAndLoginTest : AppTest() {
    /** The activity the app started last from a non-activity context (a screen's open(context)). */
    fun startedFromApp(): Intent = shadowOf(app).nextStartedActivity!!

    /** Types (pastes) the code into the first box of the code screen, as a user would. */
    fun typeCode(screen: VerificationCodeAc, code: String) {
        ((screen.getMBind().vcivCode.getChildAt(0) as ViewGroup).getChildAt(0) as EditText).setText(code)
    }
}
