/*
 * Asks for external storage write access behind an explanatory dialog. If the user has chosen not
 * to be asked again, it shows a second dialog that leads to the app's permission settings.
 */
package com.elletor.hoorooplay.utils

import android.graphics.Color

import androidx.appcompat.app.AppCompatActivity

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.formatSpecial
import com.elletor.common.ext.getString
import com.elletor.common.ext.requestWithDia
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.base.App

object GalleryUtils {
    /**
     * This is a getter, so each access builds a new list.
     */
    private val mPermissions: MutableList<String>
        get() = mutableListOf(Permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestPer(activity: AppCompatActivity, funStr: String, callBack: (Boolean) -> Unit){
        // The dialog text is both title strings joined, a newline, then the instruction formatted
        // with funStr; the instruction is grey at size 15 and funStr is red.
        var title = R.string.save_gallery_permission_title.getString() ;
        title += R.string.permission_instructions.getString();
        val des = R.string.permission_instructions_user.formatSpecial(funStr)
        activity.requestWithDia {
            setPermissions(mPermissions)
            setDesc(
                Spanner.from("$title\n$des").all(des).size(15)
                    .textColor(Color.GRAY).all(funStr).textColor(Color.RED),
            )
            // callBack is only invoked with true, when every requested permission is granted;
            // partial grants and denials never call it.
            setOnGranted { _, allGranted ->
                if (allGranted) {
                    callBack.invoke(true)
                }
            }
            setOnDenied { permissions, doNotAskAgain ->
                if (doNotAskAgain) {
                    setDia(activity, permissions, funStr)
                }
            }
        }
    }
    private fun setDia(activity: AppCompatActivity, permissions: List<String>, funStr: String) {
        val title = R.string.audio_permission_title.getString()
        SuperCommonDia(activity).apply {
            setTitle(title)
            setTitleStr(
                R.string.image_permission_setting.formatSpecial(funStr,
                    activity.getString(R.string.app_name), title)
            )
            setCancelable(true)
            // The OK action dismisses the dialog and opens the permission settings page using the
            // application instance.
            setOkClickListener(dialogAction = { dialog ->
                dialog.dismiss()
            }, click = {
                XXPermissions.startPermissionActivity(App.instance, permissions);
            })
        }.show()

    }

}
