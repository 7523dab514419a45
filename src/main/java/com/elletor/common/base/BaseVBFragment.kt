/*
 * Adds view binding to BaseVmFragment: initViewDataBind inflates VB through inflateBinding, so the
 * parent's onCreateView uses the binding root instead of a layout id. onDestroyView then drops the
 * binding.
 */
package com.elletor.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elletor.common.ext.inflateBinding

/**
 * @Des: BaseVBFragment  基类
 * @Description:封装ViewBinding
 */
abstract class BaseVBFragment<VM : BaseVM, VB : ViewBinding> : BaseVmFragment<VM>() {
    private var layoutId: Int = 0
        private var _binding: VB? = null

    override fun getLayoutId(): Int = layoutId

    /**
     * 注意，onDestroyView()后_binding为空，不要再调用[mBind]
     */
    val mBind: VB
        @JvmName("mBind") get() = _binding!!

    fun getMBind(): VB = mBind

    override fun initViewDataBind(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        _binding = inflateBinding(inflater, container, false)
        return mBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to the destroyed view tree; mBind
        // throws until the next onCreateView.
        _binding = null
    }
}
