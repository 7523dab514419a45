/*
 * Activity base that builds its screen from the VB binding instead of a layout id:
 * initViewDataBind inflates mBind and hands its root view to BaseVmActivity.
 */
package com.elletor.common.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elletor.common.ext.inflateBinding
import com.elletor.common.utils.ToastUtils

/**
 * @Des: BaseVBActivity  基类
 * @Description:封装ViewBinding
 */
abstract class BaseVBActivity<VM : BaseVM, VB : ViewBinding> : BaseVmActivity<VM>() {

    /**
     * 在 onCreate 的 setView 中创建，由泛型中的第二个参数 VB 反射 inflate
     */
    @get:JvmName("mBind")
    lateinit var mBind: VB

    fun getMBind(): VB = mBind

    /** 使用ViewBinding时不需要布局id */
    override fun getLayoutId(): Int = 0

    /**
     * mBind is uninitialised until this runs, and reading it earlier throws.
     */
    override fun initViewDataBind(): View? {
        mBind = inflateBinding()
        return mBind.root
    }

    fun showToast(msg: String) {
        ToastUtils.showDefaultToast(msg)
    }
}
