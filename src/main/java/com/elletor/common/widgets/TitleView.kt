/*
 * A custom app bar that inflates its own layout, reads its styled attributes once in init, and
 * pushes them onto a title, a right-hand text, left and right icons, and its own background. The
 * cached fields and the bound views are set together: each setter updates the field, then the
 * view, and returns this so calls can be chained. The title is placed by rewriting the inner
 * ConstraintLayout's constraints, and the bar sizes itself from the status bar and action bar
 * heights. Click listeners are read when a click happens, so they can be set at any time after
 * construction.
 */
package com.elletor.common.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.elletor.common.R
import com.elletor.common.databinding.AppBarViewBinding
import com.elletor.common.ext.dp
import com.elletor.common.ext.onClick
import com.elletor.common.ext.setPaddingHorizontal
import com.elletor.common.ext.setTextBold
import com.elletor.common.ext.setViewHeight
import com.elletor.common.ext.setViewMarginTop
import com.elletor.common.ext.setViewWidth
import com.elletor.common.ext.show
import com.elletor.common.ext.visibleOrGone
import com.elletor.common.utils.BarUtils

/**
 * 自定义标题栏
 *
 * 设置返回键点击事件优先级>系统默认返回键,设置返回键点击事件,若不手动设置监听,点击会调用系统默认的返回键返回上一页面
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are read inside the click lambdas set up in init, so assigning one later takes
     * effect without rebinding. Clearing leftViewClick restores the back-press fallback.
     */
    private var leftViewClick: OnClickListener? = null
    private var rightViewClick: OnClickListener? = null
    private var rightTextClick: OnClickListener? = null
    private var titlesBold: Boolean = true

    //左侧图标
    private var leftIconRes: Int = -1
    /**
     * -1 means no size was given. Init applies a width or height only when it is greater than
     * zero.
     */
    private var leftIconWidth: Int = -1
    private var leftIconHeight: Int = -1
    private var leftIconShow = true


    //标题文字
    private var titleColor: Int = -1
    private var titleSize: Int = -1

    //右侧图标
    private var rightIconRes: Int = -1
    private var rightIconWidth: Int = -1
    private var rightIconHeight: Int = -1
    /**
     * Only non-null values are ever stored here. Init compares it with == true, so null would also
     * hide the text.
     */
    private var showRightText: Boolean? = false

    //右侧文字
    private var rightTextColor: Int = Color.parseColor("#666666")
    private var rightTextSize: Int = -1

    /**
     * Property initializers and init blocks run in declaration order, so the binding is built
     * before init uses it. Passing attachToRoot true makes the layout's views children of this
     * FrameLayout.
     */
    private val mBind = AppBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var showInStatusBar = false
    private var titleText: String? = null
    /**
     * 1 aligns the title to the left and 0 centres it. setTextGravity treats any value other than
     * 1 as centred.
     */
    private var titleGravity = 0
    private var rightText: String? = null

    private var rightIconShow: Boolean = false

    private var titleBg: Drawable? = null


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        showInStatusBar = typedArray.getBoolean(R.styleable.TitleView_titles_in_status_bar, false)
        titlesBold = typedArray.getBoolean(R.styleable.TitleView_titles_text_bold, true)
        //标题
        titleText = typedArray.getString(R.styleable.TitleView_titles_text)
        leftIconRes = typedArray.getResourceId(R.styleable.TitleView_titles_left_icon, -1)
        leftIconWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleView_titles_left_icon_width, -1)
        leftIconHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleView_titles_left_icon_height, -1)
        leftIconShow = typedArray.getBoolean(R.styleable.TitleView_titles_left_icon_show, true)
        // The -1 default is the ARGB int 0xFFFFFFFF, so a title with no colour attribute is drawn
        // opaque white.
        titleColor = typedArray.getColor(R.styleable.TitleView_titles_text_color, -1)
        // getDimensionPixelOffset converts the dimension to whole pixels, so the value is already
        // in px when it is applied later.
        titleSize = typedArray.getDimensionPixelOffset(R.styleable.TitleView_titles_text_size, -1)
        titleGravity = typedArray.getInt(R.styleable.TitleView_titles_text_gravity, 0)
        //右侧文字
        rightText = typedArray.getString(R.styleable.TitleView_titles_right_text)
        showRightText = typedArray.getBoolean(R.styleable.TitleView_titles_right_text_show, false)
        rightTextColor = typedArray.getColor(R.styleable.TitleView_titles_right_text_color, Color.parseColor("#666666"))
        rightTextSize = typedArray.getDimensionPixelOffset(R.styleable.TitleView_titles_right_text_size, -1)
        //右侧图标
        rightIconRes = typedArray.getResourceId(R.styleable.TitleView_titles_right_icon, -1)
        rightIconWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleView_titles_right_icon_width, -1)
        rightIconHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleView_titles_right_icon_height, -1)
        rightIconShow = typedArray.getBoolean(R.styleable.TitleView_titles_right_icon_show, false)

        // The standard android:background is read through this styleable. With no background set,
        // the bar falls back to transparent.
        titleBg = typedArray.getDrawable(R.styleable.TitleView_android_background)


        if (titleBg != null) {
            background = titleBg
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }

        // This runs during construction, so the bar's height is fixed here before any caller can
        // change it.
        showInBar(showInStatusBar)

        //标题
        mBind.tvTitle.text = titleText ?: ""
        mBind.tvTitle.setTextBold(titlesBold)
        mBind.tvTitle.setTextColor(titleColor)
        if (titleSize != -1) {
            // COMPLEX_UNIT_PX stops the pixel value read above from being scaled a second time.
            mBind.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        }
        //右侧文字
        mBind.tvRight.setTextColor(rightTextColor)
        if (rightTextSize != -1) {
            mBind.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        }
        mBind.tvRight.text = rightText ?: ""
        mBind.tvRight.show(showRightText == true)

        //左侧图标
        if (leftIconRes != -1) {
            mBind.leftView.setImageResource(leftIconRes)
        }
        if (leftIconWidth > 0) {
            mBind.leftView.setViewWidth(leftIconWidth)
        }
        if (leftIconHeight > 0) {
            // Reassigning layoutParams, rather than only mutating the object, makes the view
            // request a new layout with the new height.
            mBind.leftView.layoutParams = mBind.leftView.layoutParams.apply { height = leftIconHeight }
        }
        //右侧图标
        if (rightIconRes != -1) {
            mBind.ivRight.setImageResource(rightIconRes)
        }
        if (rightIconWidth > 0) {
            mBind.ivRight.setViewWidth(rightIconWidth)
        }
        if (rightIconHeight > 0) {
            mBind.ivRight.layoutParams = mBind.ivRight.layoutParams.apply { height = rightIconHeight }
        }
        mBind.ivRight.visibleOrGone(rightIconShow)
        mBind.leftView.visibleOrGone(leftIconShow)
        // A custom listener takes precedence. Only when none is set does the click call
        // onBackPressed, and only if the context is an Activity. With any other context, such as a
        // wrapper, the click does nothing.
        mBind.leftView.onClick {
            leftViewClick?.onClick(it)
            if (leftViewClick == null) {
                if (context is Activity)
                    (context as Activity).onBackPressed()
            }
        }
        mBind.ivRight.onClick {
            rightViewClick?.onClick(it)
        }
        mBind.tvRight.onClick {
            rightTextClick?.onClick(it)
        }
        // This runs last so the title's padding and constraints are decided after its text and
        // size are set.
        setTextGravity()


    }

    private fun setTextGravity() {
        val set = ConstraintSet()
        // The current constraints are cloned, edited, and then applied back. Links not touched
        // here keep their layout values.
        set.clone(mBind.titleRoot)
        if (titleGravity == 1) {
            mBind.tvTitle.setPaddingHorizontal(0, 0)
            // In left mode the title starts after the left icon, 12dp away. If the icon is GONE,
            // the gone margin of 15dp is measured from the parent edge instead.
            set.connect(R.id.tvTitle, ConstraintSet.START, R.id.left_view, ConstraintSet.END)
            set.setGoneMargin(R.id.tvTitle, ConstraintSet.START, 15.dp.toInt())
            set.setMargin(R.id.tvTitle, ConstraintSet.LEFT, 12.dp.toInt())
        } else {
            set.setGoneMargin(R.id.tvTitle, ConstraintSet.LEFT, 0.dp.toInt())
            set.setMargin(R.id.tvTitle, ConstraintSet.LEFT, 0.dp.toInt())
            // Equal 45dp padding on both sides keeps the text centred between the parent edges.
            // For example, a 360dp-wide bar leaves 270dp for the text.
            mBind.tvTitle.setPaddingHorizontal(45.dp.toInt(), 45.dp.toInt())
            set.connect(R.id.tvTitle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.tvTitle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        set.applyTo(mBind.titleRoot)
    }


    /**
     * 设置标题
     */
    fun setTitleText(titleText: CharSequence?): TitleView {
        this.titleText = titleText?.toString()
        mBind.tvTitle.text = titleText ?: ""
        return this
    }

    /**
     * 设置右侧文字
     */
    fun setRightTextStr(text: CharSequence?): TitleView {
        this.rightText = text?.toString()
        mBind.tvRight.text = text ?: ""
        return this
    }

    /**
     * 设置左侧 图标点击
     */
    fun setOnLeftViewClick(leftViewClick: OnClickListener?): TitleView {
        this.leftViewClick = leftViewClick
        return this
    }

    /**
     * 设置右侧 图标点击
     */
    fun setOnRightViewClick(rightViewClick: OnClickListener?): TitleView {
        this.rightViewClick = rightViewClick
        return this
    }

    /**
     * 设置右侧文字点击
     */
    fun setOnRightTextClick(rightTextClick: OnClickListener?): TitleView {
        this.rightTextClick = rightTextClick
        return this
    }

    /**
     * 设置左侧icon显示隐藏
     */
    fun showLeftIcon(visible: Boolean): TitleView {
        this.leftIconShow = visible
        mBind.leftView.visibleOrGone(visible)
        return this
    }


    /**
     * 标题位置
     */
    fun setTitleGravity(titleGravity: TitleGravity): TitleView {
        // The enum is stored as the int code that setTextGravity reads, then the constraints are
        // rebuilt immediately.
        this.titleGravity = when (titleGravity) {
            TitleGravity.LEFT -> 1
            TitleGravity.CENTER -> 0
        }
        setTextGravity()
        return this
    }

    /**
     * 设置在bar中显示
     * 设置bar的高度
     */
    fun showInBar(showInStatusBar: Boolean): TitleView {
        this.showInStatusBar = showInStatusBar
        // When showInStatusBar is true, the content sits at the top and the bar is one action bar
        // tall. Otherwise the content is pushed down by the status bar height and the bar grows by
        // the same amount. For example, heights of 63 and 147 give a 210 bar with its content
        // starting 63 down.
        var statusHeight = BarUtils.getStatusBarHeight()
        var toolbarHeight = BarUtils.getActionBarHeight()
        if (showInStatusBar) {
            mBind.titleRoot.setViewMarginTop(0)
            setViewHeight(toolbarHeight, RelativeLayout.LayoutParams.MATCH_PARENT)
        } else {
            mBind.titleRoot.setViewMarginTop(statusHeight)
            setViewHeight(toolbarHeight + statusHeight, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        return this
    }


    /**
     * Only the title's colour changes here. The right-hand text keeps its own colour, set through
     * setRightTextColor.
     */
    fun setTextColor(color: Int): TitleView {
        titleColor = color
        mBind.tvTitle.setTextColor(titleColor)
        return this
    }

    fun setRightTextColor(color: Int): TitleView {
        rightTextColor = color
        mBind.tvRight.setTextColor(rightTextColor)
        return this
    }

    /**
     * The TextView is returned directly. Changes made through it skip the cached fields, and the
     * next setter may overwrite them.
     */
    fun getTitleView(): TextView {
        return mBind.tvTitle
    }

    fun getRightTextView(): TextView {
        return mBind.tvRight
    }

    /**
     * 设置返回icon
     */
    fun setLeftIconRes(iconRes: Int): TitleView {
        // Unlike init, there is no -1 check here, so the given id is passed straight to
        // setImageResource.
        leftIconRes = iconRes
        mBind.leftView.setImageResource(leftIconRes)
        return this
    }


    /**
     * 设置右侧icon
     */
    fun setRightIconRes(iconRes: Int): TitleView {
        rightIconRes = iconRes
        mBind.ivRight.setImageResource(rightIconRes)
        return this
    }

    /**
     * 右侧icon 显示隐藏
     */
    fun showRightIcon(visible: Boolean): TitleView {
        this.rightIconShow = visible
        mBind.ivRight.visibleOrGone(visible)
        return this
    }

    /**
     * 右侧文字显示
     */
    fun showRightText(visible: Boolean): TitleView {
        // The value is cached alongside the view change, matching how the other visibility setters
        // behave.
        this.showRightText = visible
        mBind.tvRight.visibleOrGone(visible)
        return this
    }


}
