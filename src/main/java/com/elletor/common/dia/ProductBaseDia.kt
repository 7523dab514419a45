/*
 * Base class for dialogs whose content is the VB binding, which is inflated by reflection when the
 * dialog is constructed. onCreate sets that binding as the content, applies the window size,
 * gravity and dim from the overridable methods, and then runs initView once. loadView runs on
 * every show: the first time from onCreate, and later from show itself. When the owner is an
 * AppCompatActivity, the dialog also dismisses itself when that activity is destroyed.
 */
package com.elletor.common.dia

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.bindingClass

/**
 * 对话框基类：由泛型 VB 反射创建 [mBind]，窗口宽高、位置、背景变暗由子类的 width/height/gravity/dimAmount 决定
 */
abstract class ProductBaseDia<VB : ViewBinding>(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    protected lateinit var mBind: VB
    /**
     * Becomes true only after the first onCreate has run initView.
     */
    private var isInit = false

    /**
     * 是否可以被返回键取消
     */
    var isCancelable: Boolean = true
        /**
         * The JVM name is changed because a Kotlin setter named setCancelable(boolean) would clash
         * with Dialog's own method.
         */
        @JvmName("changeCancelable") set(value) {
            field = value
            setCancelable(value)
        }

    init {
        // Only an AppCompatActivity context gets the automatic dismiss; any other context needs a
        // manual dismiss.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (this@ProductBaseDia.isShowing) {
                            this@ProductBaseDia.dismiss()
                        }
                        // The observer removes itself after the destroy event so that it is no
                        // longer registered.
                        context.lifecycle.removeObserver(this)
                    }
                }
            })
        }
        // Before any content: a subclass may set its content view in its own constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Runs in the constructor, so mBind can be used by setters before the dialog is shown.
        mBind = bindingClass(this, 0) {
            // The lambda receives the binding class and calls its static inflate(LayoutInflater)
            // with the dialog's inflater; the cast to VB is unchecked.
            it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBind.root)
        window?.run {
            // A transparent window background lets the layout's own background and corners show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.width = width()
            lp.height = height()
            lp.gravity = gravity()
            attributes = lp
            setDimAmount(dimAmount())
        }
        // initView runs once per onCreate, before the first loadView.
        initView()
        isInit = true
        loadView()
    }

    /**
     * 每次显示时调用，在这里把数据填到界面上
     */
    open fun loadView() {
    }

    /**
     * On the first show isInit is false, so loadView is skipped here and runs from onCreate. On
     * later shows it runs here, so it runs once for each show.
     */
    override fun show() {
        if (isInit) {
            loadView()
        }
        super.show()
    }

    open fun width(): Int {
        // By default the dialog spans the full screen width and wraps its content height.
        return ScreenUtil.getScreenWidth()
    }

    open fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun dimAmount(): Float {
        return .7f
    }

    open fun gravity(): Int {
        return Gravity.CENTER
    }

    abstract fun initView()
}
