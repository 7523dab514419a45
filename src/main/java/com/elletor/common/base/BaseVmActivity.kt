/*
 * Base activity whose onCreate builds the content view, creates the ViewModel, then calls the
 * title bar, immersion bar, initView, observer and click hooks in that fixed order. Subclasses may
 * supply a title bar view and a binding root, and setView picks one of four layouts depending on
 * which of the two are present. The ViewModel class comes from getVmClazz at index 0 and is
 * obtained through a ViewModelProvider that uses this activity as its store owner.
 */
package com.elletor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.elletor.common.R
import com.elletor.common.ext.get2
import com.elletor.common.ext.getVmClazz

/**
 * view当前添加的View，是否将页面放在[BaseVmActivity]中的[baseContentView]中
 */
abstract class BaseVmActivity<VM : BaseVM> : BaseInitActivity() {
    lateinit var mViewModel: VM

    /** 如果当前页面xml写了 titlebar 就 不需要调用 [getTitleBarView] */
    private var mTitleBarView: View? = null
    private var dataBindView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        // Created after setView, so the hooks that run later in onCreate can use mViewModel, but
        // getTitleBarView and initViewDataBind cannot.
        mViewModel = createViewModel()
        initTitleBar()
        initStatusView(savedInstanceState)
        initObserver()
        onBindViewClick()
    }

    private fun setView() {
        mTitleBarView = getTitleBarView()
        dataBindView = initViewDataBind()

        val inflater = LayoutInflater.from(this)
        if (dataBindView == null && mTitleBarView == null) {
            setContentView(getLayoutId())
            return
        }

        // Title bar only: ac_base_view puts the title bar at index 0 of baseRootView and the
        // inflated layout inside baseContentView.
        if (dataBindView == null) {
            setContentView(R.layout.ac_base_view)
            findViewById<LinearLayout>(R.id.baseRootView).addView(
                mTitleBarView, 0
            )
            findViewById<FrameLayout>(R.id.baseContentView).addView(inflater.inflate(getLayoutId(), null))
            return
        }

        // Binding root only: it becomes the whole content view.
        if (mTitleBarView == null) {
            setContentView(dataBindView)
            return
        }

        // Both supplied: the same host layout is used, with the binding root as the content.
        setContentView(R.layout.ac_base_view)
        findViewById<LinearLayout>(R.id.baseRootView).addView(mTitleBarView, 0)
        findViewById<FrameLayout>(R.id.baseContentView).addView(dataBindView)
    }

    /** 获取titlebar的view，在这里没有数据绑定 */
    open fun getTitleBarView(): View? = null

    /**
     * @return  需要时，将你的 dataBinding.root 返回来
     */
    open fun initViewDataBind(): View? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    open fun needExitDia(): Boolean {
        return false
    }

    open fun showToolBar(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    open fun onCreatedView(savedInstanceState: Bundle?) {}

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get2(
            getVmClazz(this, 0), this
        )
    }

    open fun initTitleBar() {

    }

    protected open fun initImmersionBar() {}

    /**
     * 初始化view让 子类处理，这样在 业务中会专注于 view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    open fun onBindViewClick() {}
    open fun initObserver() {}
    private fun initStatusView(savedInstanceState: Bundle?) {
        initImmersionBar()
        initView(savedInstanceState)
    }

}
