/*
 * Asks for the install-packages permission behind an explanatory dialog and reports the result to
 * a Boolean callback. requestPer builds highlighted description text, passes mPermissions to
 * requestWithDia and handles its granted and denied results. After a denial with the never flag,
 * setDia shows a dialog whose confirm action opens the system permission settings page.
 */
package com.elletor.common.utils

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.elletor.common.R
import com.elletor.common.base.BaseApp
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.formatSpecial
import com.elletor.common.ext.getString
import com.elletor.common.ext.requestWithDia
import com.elletor.common.widgets.spanner.Spanner
import kotlin.jvm.JvmStatic

object InstallAppUtils {
    @JvmStatic
    fun requestPer(activity: AppCompatActivity, funStr: String, callBack: (Boolean) -> Unit) {
        // This label is a literal string, while the other texts come from string resources.
        val permissionPre = "安装应用"//权限PRE
        val permissionInstructions = getString(R.string.permission_instructions)
        val source = "$permissionPre$permissionInstructions"
        val funTarget = formatSpecial(R.string.permission_instructions_user, funStr)

        activity.requestWithDia {
            setPermissions(mPermissions)
            setDesc(
                Spanner.from("${source}\n${funTarget}")
                    .all(funTarget)
                    .size(15)
                    .textColor(Color.GRAY)
                    .all(funStr)
                    .textColor(Color.RED)
            )
            // Only a full grant, signalled by the all flag, yields true.
            setOnGranted { _, all ->
                if (all) {
                    callBack(true)
                }else{
                    callBack(false)
                }
            }

            // Every denial reports false at once; the settings dialog then appears only when never
            // is set.
            setOnDenied { permissions, never ->
                callBack(false)
                if (never) {
                    setDia(activity, permissions, funStr)
                }
            }

        }
    }

    private fun setDia(activity: AppCompatActivity, permissions: List<String>, funStr: String) {
        val title = getString(R.string.audio_permission_title)
        SuperCommonDia(activity).apply {
            setTitle(title)
            setTitleStr(
                formatSpecial(
                    R.string.image_permission_setting,
                    funStr,
                    activity.getString(R.string.app_name), title
                )
            )
            setCancelable(true)
            setOkClickListener({
                it.dismiss()
            }, {
                // Opens the settings page from the application context for the denied permissions
                // passed into setDia.
                XXPermissions.startPermissionActivity(BaseApp.getInstance(), permissions)
            })
        }.show()
    }

    /**
     * A new list holding only Permission.REQUEST_INSTALL_PACKAGES is built on each read.
     */
    private val mPermissions: MutableList<String>
        get() {
            val permissions: MutableList<String> = ArrayList()
            permissions += Permission.REQUEST_INSTALL_PACKAGES
            return permissions
        }


}
