/*
 * Asks for the camera permission behind an explanatory dialog and reports the result to a Boolean
 * callback. requestCamera builds the description text, hands the list from mPermissions to
 * requestWithDia and handles its granted and denied results. When the never flag is set on a
 * denial, setDia shows a dialog whose confirm action opens the system permission settings page
 * through XXPermissions.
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

object CameraUtils {

    @JvmStatic
    fun requestCamera(activity: AppCompatActivity, funStr: String, callBack: (Boolean) -> Unit) {
        val permissionPre = getString(R.string.camera_permission)
        val permissionInstructions = getString(R.string.permission_instructions)
        val source = "$permissionPre$permissionInstructions"
        // funStr is the feature name shown to the user; it is formatted into funTarget and then
        // styled red on its own in the span chain below.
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
            // callBack gets true only when the all flag is set; a partial grant reports false.
            setOnGranted { _, all ->
                if (all) {
                    callBack(true)
                } else {
                    callBack(false)
                }
            }

            // When never is set, the settings dialog is shown and callBack is not invoked on this
            // path; otherwise false is reported.
            setOnDenied { permissions, never ->
                if (never) {
                    setDia(activity, permissions, funStr)
                } else {
                    callBack(false)
                }
            }

        }
    }

    private fun setDia(activity: AppCompatActivity, permissions: List<String>, funStr: String) {
        val permissionPre = getString(R.string.camera_permission)
        val permissionInstructions = getString(R.string.permission_instructions)
        val source = "$permissionPre$permissionInstructions"
        SuperCommonDia(activity).apply {
            setTitle(source)
            setTitleStr(
                formatSpecial(
                    R.string.image_permission_setting,
                    funStr,
                    activity.getString(R.string.app_name), source
                )
            )
            setCancelable(true)
            setOkClickListener({
                it.dismiss()
            }, {
                XXPermissions.startPermissionActivity(BaseApp.getInstance(), permissions)
            })
        }.show()
    }

    /**
     * A new one-element list holding only Permission.CAMERA is built on each read.
     */
    private val mPermissions: MutableList<String>
        get() {
            val permissions: MutableList<String> = ArrayList()
            permissions += Permission.CAMERA
            return permissions
        }


}
