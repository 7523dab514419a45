/*
 * Helpers for BaseVM view models: fetching one from a provider with a context attached, and
 * finding the view-model class from a subclass's generic superclass.
 */
package com.elletor.common.ext

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.elletor.common.base.BaseVM
import java.lang.reflect.ParameterizedType

/**
 * 取得ViewModel，并把context交给它
 */
fun <VM : BaseVM> ViewModelProvider.get2(clazz: Class<VM>, context: Context): VM {
    return get(clazz).also { it.addContext(context) }
}

/**
 * 反射泛型：obj 的父类泛型列表中 index 位置的 class，父类没有泛型时继续向上找
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any, index: Int): Class<VM> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        // Only a parameterized superclass is examined; for class A : Base<VmX, BindY>, index 0
        // gives VmX. When the argument at that index is not a plain class, the search moves up one
        // level.
        if (type is ParameterizedType) {
            val arg = type.actualTypeArguments[index]
            if (arg is Class<*>) return arg as Class<VM>
        }
        clazz = clazz.superclass
    }
    // This is reached when no superclass, up to the top, has a concrete class at that index.
    throw IllegalArgumentException("没有找到ViewModel泛型")
}
