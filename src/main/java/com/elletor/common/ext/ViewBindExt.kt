/*
 * Creates a ViewBinding for an activity or fragment by finding the binding class among the generic
 * type arguments of the caller's superclass chain, then calling that class's static inflate method
 * by reflection. The three extension functions differ only in which inflate overload they call,
 * while bindingClass does the type lookup.
 */
package com.elletor.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * desc 根据ViewBinding实现类上面的范型定义，来实现Activity\Fragment的ViewBinding
 */
//Activity
fun <VB : ViewBinding> AppCompatActivity.inflateBinding() = bindingClass<VB>(this) {
    it.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
}

//FragmentActivity
fun <VB : ViewBinding> FragmentActivity.inflateBinding() = bindingClass<VB>(this) {
    it.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
}

//Fragment(比Activity多加了参数)
fun <VB : ViewBinding> Fragment.inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
) = bindingClass<VB>(this) {
    it.getMethod(
        "inflate", LayoutInflater::class.java,
        ViewGroup::class.java, Boolean::class.java
    ).invoke(null, layoutInflater, parent, attachToParent) as VB
}
/**
 * 反射泛型
 * VB：范型  any：谁调用这个方法(这个方法被调用的对象) block：返回的范型class对象
 * index：泛型参数在父类泛型列表中的位置，默认取第二个(1)
 *
 */
fun <VB : ViewBinding?> bindingClass(any: Any, index: Int = 1, block: (Class<VB>) -> VB): VB {
    var superclass: Type? = any.javaClass.genericSuperclass
    var nextClass: Class<*>? = any.javaClass.superclass
    while (null != nextClass) {
        if (superclass is ParameterizedType) {
            try {
                // With the default index 1, a base declared as Base<A, VB> yields VB; an argument
                // that is not a plain class, or a class without the inflate overload, moves the
                // search up one ancestor.
                return block(superclass.actualTypeArguments[index] as Class<VB>)
            } catch (e: NoSuchMethodException) {
            } catch (e: ClassCastException) {
            } catch (e: InvocationTargetException) {
                // Errors raised inside inflate itself are rethrown unwrapped instead of trying
                // further ancestors.
                throw (e.targetException)
            }
        }
        superclass = nextClass.genericSuperclass
        nextClass = nextClass.superclass
    }
    throw IllegalArgumentException("没有找到ViewBinding泛型")
}
