/*
 * requestWithDia runs the caller's block to fill a PermissionRequestBuilder, then shows
 * PermissionsDescDia with the builder's desc. While the dialog is up it requests the listed
 * permissions through XXPermissions. Both the grant callback and the denial callback dismiss the
 * dialog before calling the builder's matching lambda, if one was set.
 */
package com.elletor.common.ext

import androidx.fragment.app.FragmentActivity
import com.elletor.common.dia.PermissionsDescDia
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 申请权限，申请期间在顶部显示权限用途说明 [PermissionsDescDia]
 *
 * 两种写法：setPermissions(list) / permissions = list，其余同理
 */
fun FragmentActivity.requestWithDia(block: PermissionRequestBuilder.() -> Unit) {
    val builder = PermissionRequestBuilder().apply(block)
    // The explanation dialog is shown before the system request, so it stays visible while the
    // user decides.
    val dia = PermissionsDescDia(this)
    dia.desc = builder.desc
    dia.show()
    XXPermissions.with(this)
        .permission(builder.permissions)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // Dismissed before the callback runs, so the callback can show other UI over a
                // clear screen.
                dia.dismiss()
                builder.onGranted?.invoke(permissions, allGranted)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                dia.dismiss()
                builder.onDenied?.invoke(permissions, doNotAskAgain)
            }
        })
}

class PermissionRequestBuilder {

    /**
     * Renamed on the JVM so that it does not clash with the explicit setPermissions function. This
     * allows both the assignment form and the setter form in the block.
     */
    @set:JvmName("permissions")
    var permissions: List<String> = emptyList()

    /** 权限用途说明 */
    @set:JvmName("desc")
    var desc: CharSequence = ""

    /** 有权限被授予时回调，all 表示是否全部授予 */
    @set:JvmName("onGranted")
    var onGranted: ((permissions: MutableList<String>, all: Boolean) -> Unit)? = null

    /** 有权限被拒绝时回调，never 表示被永久拒绝 */
    @set:JvmName("onDenied")
    var onDenied: ((permissions: MutableList<String>, never: Boolean) -> Unit)? = null

    fun setPermissions(permissions: List<String>) {
        this.permissions = permissions
    }

    fun setDesc(desc: CharSequence) {
        this.desc = desc
    }

    fun setOnGranted(onGranted: (permissions: MutableList<String>, all: Boolean) -> Unit) {
        this.onGranted = onGranted
    }

    fun setOnDenied(onDenied: (permissions: MutableList<String>, never: Boolean) -> Unit) {
        this.onDenied = onDenied
    }
}
