/*
 * Asks for runtime permissions behind an explanatory dialog using the requestWithDia extension,
 * and reduces the outcome to one Boolean for the caller. setDia builds a separate dialog whose
 * second listener opens the system permission settings page through XXPermissions for the given
 * permissions.
 */
package com.elletor.common.utils

import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.hjq.permissions.XXPermissions
import com.elletor.common.base.BaseApp
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.requestWithDia
import com.elletor.common.widgets.spanner.Spanner

object PermissionUtils {
    /**
     *  @desc 申请权限
     */
    fun requestPermission(
        activity: AppCompatActivity,
        mPermissions: List<String>,
        permissionStr: String,
        onGrantedAction: (Boolean) -> Unit
    ) {
        // permissionStr is embedded in a fixed prompt; desc puts this title and a second sentence
        // on separate lines, with the size and colour styling chained after all() on that second
        // sentence.
        val title = "网页浏览申请${permissionStr}权限"
        activity.requestWithDia {
            permissions = mPermissions
            desc = Spanner.from(title + "\n" + "允许后，网页浏览中的网页会提供更优质的服务")
                .all("允许后，网页浏览中的网页会提供更优质的服务")
                .size(15)
                .textColor(Color.GRAY)
            // Passing all means a partial grant reports false.
            onGranted = { permissions, all ->
                onGrantedAction(all)
            }
            // Any denial reports false, whatever never says.
            onDenied = { permissions, never ->
                onGrantedAction(false)
            }
        }
    }

    private fun setDia(activity: AppCompatActivity, permissions: List<String>, funStr: String) {
        val dia = SuperCommonDia(activity)
        dia.titleStr = "为了使用优质服务，请允许" + funStr + "权限,您可以通过系统“设置”进行权限的管理"
        dia.setCancelable(true)
        dia.setOkClickListener({
            it.dismiss()
        }, View.OnClickListener {
            // The application instance, not the activity, is used to open the settings page.
            XXPermissions.startPermissionActivity(BaseApp.instance, permissions)
        })
        dia.show()
    }
}
