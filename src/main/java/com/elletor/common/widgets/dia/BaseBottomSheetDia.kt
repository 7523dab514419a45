/*
 * Builds a bottom-sheet dialog whose content comes from each subclass's ViewBinding type argument.
 * Construction inflates that binding by reflection, and onCreate puts it inside a transparent
 * full-window LinearLayout. onCreate then makes the window transparent and edge-to-edge, sizes the
 * content from the width(), height() and gravity() hooks, and opens the sheet fully expanded.
 * initView runs once on the first create, and loadView runs after it and again on every later
 * show(). When the context is an AppCompatActivity, the dialog dismisses itself as that activity
 * is destroyed.
 */
package com.elletor.common.widgets.dia

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elletor.common.R
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.common.ext.setWidthHeight
import com.elletor.common.utils.ViewBindingUtil

import java.lang.reflect.ParameterizedType

/**
 * 底部弹框
 */
abstract class BaseBottomSheetDia<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    BottomSheetDialog(
        context, R.style.BottomSheetDialogStyle
    ) {

    /**
     * Fills the whole window, so a tap that reaches it rather than the content counts as an
     * outside touch and dismisses only when both cancel flags allow it.
     */
    private val rootView by lazy {
        LinearLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            onClick {
                if (isShowing && cancelableBol && canceledOnTouchOutsideBol) {
                    dismiss()
                }
            }
        }
    }
    /**
     * Mirror the last values passed to setCancelable and setCanceledOnTouchOutside, because the
     * root click handler reads them.
     */
    private var cancelableBol = true
    private var canceledOnTouchOutsideBol = true
    lateinit var mBind: VB
    /**
     * Becomes true only after the first initView, which tells show() that the views exist and
     * loadView may run.
     */
    private var isInit = false

    /**
     * The observer removes itself on ON_DESTROY, and initViewBind runs during construction so
     * mBind is ready before onCreate.
     */
    init {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (this@BaseBottomSheetDia.isShowing) {
                            this@BaseBottomSheetDia.dismiss()
                        }
                        context.lifecycle?.removeObserver(this)
                    }
                }
            })
        }
        initViewBind()
    }

    private fun initViewBind() {
        // Reads VB from the direct superclass's generic signature, so only a class that extends
        // this one directly with a concrete binding works; GameStartDia, for example, resolves
        // DiaGameStartBinding, while a subclass of GameStartDia would fail the ParameterizedType
        // cast.
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method =
            cls.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Calls the binding's static inflate with a null receiver; rootView supplies layout params
        // only (attach is false), and the view is added in onCreate.
        mBind = method.invoke(null, layoutInflater, rootView, false) as VB
    }

    /**
     * Lazily creates another binding of type T through ViewBindingUtil, and requireNotNull throws
     * if that returns null.
     */
    protected inline fun <reified T : ViewBinding> binding() = lazy {
        requireNotNull(
            ViewBindingUtil.create(
                T::class.java, context
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(rootView)

        window?.run {
            try {
                //去除分割线颜色
                findViewById<View?>(context.resources.getIdentifier("android:id/titleDivider", null, null))?.run {
                    setBackgroundColor(Color.TRANSPARENT)
                }
            } catch (e: Throwable) {
            }

            // With a transparent window background, only the binding root's own background is
            // drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            attributes = lp
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lays content out behind the status and navigation bars, and LAYOUT_STABLE keeps the
            // insets fixed when the bars change.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setDimAmount(dimAmount())
        }

        // Adding a view that already has a parent throws, so clearing first keeps a repeated
        // onCreate from failing.
        rootView.removeAllViews()
        // Makes the sheet's container transparent so its default background does not show around
        // the content.
        delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent)
        )
        rootView.addView(mBind.root)
        rootView.gravity = gravity()

        // Defaults are the screen width and WRAP_CONTENT; height() is called again for the peek
        // height just below.
        rootView.setWidthHeight(width(), height())

        behavior.peekHeight = height()
        // The expanded state opens the sheet fully, whatever the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        //解决穿透问题
        mBind.root.isClickable = true
        mBind.root.isFocusable = true

        // Order matters: initView wires the views before isInit lets show() trigger loadView.
        initView()
        isInit = true
        loadView()
    }

    open fun loadView() {
    }

    override fun show() {
        // On the first show, onCreate has not run and calls loadView itself, so skipping here
        // avoids running it twice or before the views exist.
        if (isInit) {
            loadView()
        }
        if (!isShowing) {
            // Width and bottom gravity are applied again on every show, before super.show()
            // creates the window content.
            val lp = window?.attributes
            lp?.width = width()
            window?.setGravity(Gravity.BOTTOM)
            window?.setAttributes(lp)
            super.show()
        }
    }

    /**
     * 底部弹窗完全隐藏导航栏
     */
    protected fun hideBottomUIMenu() {
        // Set the IMMERSIVE flag.
        val window: Window = window!!
        val params: WindowManager.LayoutParams = window.getAttributes()
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE //沉浸式
        window.setAttributes(params)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelableBol = flag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // In every case the field ends up equal to cancel, so rootView taps follow the latest
        // argument.
        if (cancel && !canceledOnTouchOutsideBol) {
            canceledOnTouchOutsideBol = true
        }
        canceledOnTouchOutsideBol = cancel // 如果 单独setCancelable 非正常逻辑 可以按照自己方式进行修改
    }

    /**
     * Overridable sizing hooks read in onCreate and show: full screen width, wrap-content height,
     * 0.7 dim, bottom gravity.
     */
    open fun width(): Int {
        return ScreenUtil.getScreenWidth()
    }

    open fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun dimAmount(): Float {
        return .7f
    }

    open fun gravity(): Int {
        return Gravity.BOTTOM
    }

    abstract fun initView()
}
