/*
 * Base fragment that builds its view from an optional binding root or a layout id. In
 * onViewCreated it then creates the ViewModel and calls initView, initObserver and onBindViewClick
 * in that order. A flag reset in each onCreateView makes lazyLoadData run once per view, on the
 * first onResume.
 */
package com.elletor.common.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.elletor.common.ext.get2
import com.elletor.common.ext.getVmClazz

/**
 * @Des: BaseVmFragment  基类
 * @Description: 过程：父View执行，各种生命周期，到onViewCreated（）中，再执行，子View中的 ViewCreated->
 * initView(),onBindViewClick()
 */
abstract class BaseVmFragment<VM : BaseVM> : BaseInitFragment() {
    lateinit var mViewModel: VM

    protected var dataBindView: View? = null
    lateinit var mActivity:AppCompatActivity  //使用初始化，在attachFragment中

    /**
     * 重写创建View的方法，有数据绑定的View时直接返回，否则inflate布局
     */
    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reset here so that a fragment whose view is recreated, for example after it returns from
        // the back stack, runs its lazy load again.
        isFirst = true

        dataBindView = initViewDataBind(inflater, container)

        // A non-null binding root wins; otherwise the layout id is inflated against container
        // without attaching to it.
        return dataBindView ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity=context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        initStatusView(view, savedInstanceState)
        initObserver()
        onBindViewClick()
    }

    private fun initStatusView(view: View, savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    private fun createViewModel(): VM {

        // The provider uses this fragment as its store owner; requireActivity() throws if the
        // fragment is not attached.
        return ViewModelProvider(this).get2(
            getVmClazz(this, 0), requireActivity()
        )
    }

    open fun onBindViewClick() {}

    /**
     * 作用：强制让子类，去初始化view和data
     * 注意：这里的生命周期 为 onViewCreated()
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * @return 可选  如果需要 databinding 时，重写这个方法，然后使用自己 dataBinding ，返回的 root
     */
    open fun initViewDataBind(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /** 在ViewCreate中执行,提供子初始化操作，避免数据绑定配置，冲突  提供init*/
    open fun initObserver() {}
    protected open fun initImmersionBar() {}

    open fun onCreatedView(savedInstanceState: Bundle?) {}

    /** 标识符，用于第一次执行懒加载 */
    private var isFirst: Boolean = true

    /**
     * 懒加载
     */
    open fun lazyLoadData() {
        initImmersionBar()
        initLazyObserver()
    }

    open fun initLazyObserver() {}

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 当页面可见时，进行懒加载
     * fragment也有 view的可见性
     */
    private fun onVisible() {
        // While onResume runs, the fragment lifecycle is still STARTED, so this check passes on
        // the first resume of each view; clearing isFirst then blocks later resumes.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

}
