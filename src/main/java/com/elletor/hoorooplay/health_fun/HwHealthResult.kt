/*
 * Turns a prepared authorization Intent into a Boolean activity result. createIntent launches the
 * given Intent unchanged, and parseResult asks the SettingController to decode the returned
 * Intent. For each granted scope it records the time of the first grant in the default MMKV store.
 * It reports success only when the number of granted scopes equals size.
 */
package com.elletor.hoorooplay.health_fun

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.huawei.hms.hihealth.SettingController
import com.elletor.common.ext.logE
import com.elletor.common.utils.serialize.deserialize
import com.elletor.common.utils.serialize.serialize
import com.tencent.mmkv.MMKV

/**
 * desc :华为授权返回
 */
class HwHealthResult(
    private val settingController: SettingController,
    private val size: Int
) : ActivityResultContract<Intent, Boolean>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * resultCode is ignored, and the outcome comes only from the parsed auth result. It returns
     * false when parsing yields null, when the result is not a success, or when the account or its
     * scope list is null. Example: with size 3 and two scopes granted, it saves two timestamps yet
     * returns false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val r = settingController.parseHealthKitAuthResultFromIntent(intent)
        if (r == null) {
            return false
        }else {
            val account = r.authAccount
            var isSuccess = false
            if (r.isSuccess && account != null && account.authorizedScopes != null) {
                val authorizedScopes = account.authorizedScopes
                "authorizedScopes : ${authorizedScopes.size}".logE()
                authorizedScopes.forEach {
                    savePermissionTime(it.toString())
                }
                isSuccess = authorizedScopes.size== size
            }
            return isSuccess
        }
    }

    /**
     * The scope's toString is the key, and a stored default of -1 means there was no earlier
     * grant, so a later grant never overwrites the first time. It throws IllegalStateException
     * when the default MMKV instance is null.
     */
    private fun savePermissionTime(permissionString: String) {
        val key = permissionString
        //只存储第一次授权的时间
        val mmkv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
        val lastTime = mmkv.deserialize(key, Long::class.java, -1L)
        if (lastTime == -1L) {
            mmkv.serialize(key to System.currentTimeMillis())
        }
    }
}
