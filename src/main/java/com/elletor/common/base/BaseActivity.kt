/*
 * Adds a shared loading dialog and system UI helpers on top of BaseSimpleActivity, with the title
 * bar turned off by default. showLoad and hideLoad post to the UI thread, so they may be called
 * from any thread. Fragments reach them through BaseFragment.
 */
package com.elletor.common.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.elletor.common.R
import com.elletor.common.dia.LoadDialog

abstract class BaseActivity<VM : BaseVM, VB : ViewBinding> : BaseSimpleActivity<VM, VB>() {

    /**
     * Created on first use by showLoad or hideLoad and reused afterwards.
     */
    val mShowDia: LoadDialog by lazy {
        LoadDialog(this)
    }

    fun showLoad(msg: String? = null) {
        runOnUiThread {
            // A null message falls back to the dia_is_loading string resource.
            mShowDia.setShowMsg(msg ?: getString(R.string.dia_is_loading))
            mShowDia.show()
        }
    }

    fun hideLoad() {
        runOnUiThread {
            mShowDia.dismiss()
        }

    }

    var img: ImageView? = null
    protected fun hideBottomUIMenu() {
        //隐藏虚拟按键
        val window = window
        val lp = window.attributes
        // Hides the navigation bar through the window's layout attributes rather than through the
        // decor view.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.setAttributes(lp)

    }

    open val uidTextView: AppCompatTextView by lazy {
        AppCompatTextView(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runCatching {
        }
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 是否开启activity加载动画
     */
    open fun isShowAni(): Boolean {
        return true
    }

    override fun showTitleView(): Boolean {
        return false
    }
}
