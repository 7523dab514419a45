/*
 * Adapts the adapter4 BaseQuickAdapter to ViewBinding: each holder wraps a binding inflated by
 * reflection. Binding is split into onBindData for present items and onBindDataNullData for null
 * ones. data and setList expose the library's items and submitList under other names.
 */
package com.elletor.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elletor.common.ext.bindingClass

abstract class BaseBindAdapter<T : Any, VB : ViewBinding>(data: List<T> = emptyList()) :
    com.chad.library.adapter4.BaseQuickAdapter<T, BaseBindAdapter.BindingViewHolder<VB>>(data) {

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int,
        item: T?
    ) {
        item?.let {
            onBindData(holder, position, it)
        } ?: onBindDataNullData(holder, position)
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // The lambda receives the binding class and calls its static inflate(LayoutInflater,
        // ViewGroup, Boolean) with a null receiver. attachToParent is false because RecyclerView
        // adds the root itself.
        val vb = bindingClass<VB>(this, 1) { clazz: Class<VB> ->
            val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,Boolean::class.java)
             method.invoke(null, LayoutInflater.from(parent.context), parent,false) as VB
        }
        return BindingViewHolder(vb)
    }


    abstract fun onBindData(holder: BindingViewHolder<VB>, position: Int, item: T)
    open fun onBindDataNullData(holder: BindingViewHolder<VB>, position: Int) {

    }


    val data: List<T>
        get() = items


    fun setList(data: List<T>?) {
        submitList(data)
    }


    class BindingViewHolder<Vb : ViewBinding>(val binding: Vb) : QuickViewHolder(binding.root)
}
