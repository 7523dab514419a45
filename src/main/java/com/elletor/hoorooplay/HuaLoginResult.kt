package com.elletor.hoorooplay

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.elletor.common.ext.logE


class HuaLoginResult : ActivityResultContract<Intent, String?>() {
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val authHuaweiIdTask = AccountAuthManager.parseAuthResultFromIntent(intent)
        // Failure returns null, so callers get null both for a cancelled and for a failed sign-in.
        return if (authHuaweiIdTask.isSuccessful) {
            // The sign-in is successful, and the account information is obtained.
            val authHuaweiId = authHuaweiIdTask.result
            "sign in succeeded".logE("账号信息")
            Unit.logE()
            "serverAuthCode received:${authHuaweiId.authorizationCode != null}".logE()
            // Only the unionId reaches the caller; the authorization code is neither logged nor
            // returned.
            authHuaweiId.unionId
        } else {
            // The sign-in failed.
            val e = authHuaweiIdTask.exception
            "sign in failed:${(e as ApiException).statusCode}".logE()
            null
        }
    }

    override fun createIntent(context: Context, input: Intent): Intent {


        // The caller must supply the ready sign-in intent; it is passed through unchanged.
        return input
    }

}
