/*
 * Supplies BaseVBActivity with an optional title bar and status bar styling. getTitleBarView
 * inflates the title bar into baseRootView only when showTitleView is true and keeps it in
 * titleView. initImmersionBar later styles the status bar against getImmersiveView or that title
 * view, so it only sees a title view once getTitleBarView has run. Subclasses steer this through
 * showTitleView, isBlack and getImmersiveView.
 */
package com.elletor.common.base

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elletor.common.R
import com.elletor.common.ext.translucent
import com.elletor.common.widgets.TitleView

/**
 * @desc 一个最简单的BaseActivity
 */
abstract class BaseSimpleActivity<VM : BaseVM, VB : ViewBinding> : BaseVBActivity<VM, VB>() {
    protected var titleView: TitleView? = null

    /**
     * 这个是类型差别太大的 请重写在这里实现
     */
    override fun getTitleBarView(): View? {
        // Inflating with a root attaches the layout to baseRootView and returns that root, so
        // customToolBar is looked up inside it. When showTitleView is false, titleView is reset to
        // null.
        return (if (showTitleView()) LayoutInflater.from(this).inflate(
            R.layout.layout_titlebar_view,
            findViewById<ViewGroup>(R.id.baseRootView)
        )
            .findViewById<TitleView>(R.id.customToolBar) else null).also {
                titleView = it
            }
    }


    /**
     * 初始化标题栏 这里可以自定义 更多详情查看 [TitleView]
     */
    override fun initTitleBar() {
        super.initTitleBar()
        setCurrentTitle()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // isBlack is passed along to choose dark or light status bar content. When both views are
        // null, null is passed to translucent.
        translucent(getImmersiveView() ?: titleView, isBlack())
    }

    private fun setCurrentTitle() {
        runCatching {
            packageManager.getActivityInfo(
                ComponentName(
                    packageName,
                    this::class.java.name
                ), PackageManager.MATCH_DEFAULT_ONLY
            ).let { }
        }
    }


    open fun showTitleView(): Boolean {
        return false
    }

    /**
     * 是否透明沉浸状态栏  默认:true
     */
    open fun isTranslucent(): Boolean = true


    /**
     * 在沉浸状态栏下 根据背景的深色还是亮色 分别适配文字 图标等的亮暗色  默认:false
     */
    open fun isBlack(): Boolean = false


    /**
     * 如果沉浸状态栏需要 单独处理某个view 可以返回这个View
     */
    open fun getImmersiveView(): View? = null

}
