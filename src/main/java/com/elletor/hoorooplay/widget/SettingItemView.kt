/*
 * Builds a settings row from a view binding: a title, an optional tips line, and on the right
 * either a value text with an arrow or a switch. The constructor inflates the layout, then
 * initView reads the styleable attributes and applies the sizes, colours and title. It then picks
 * the right-side widget through changeTheme and fills the value text and hint through updateView.
 * Public setters change single parts afterwards, and setRightText and setRightHintText also keep
 * the fields that updateView re-applies.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elletor.common.ext.bold
import com.elletor.common.ext.normal
import com.elletor.common.ext.show
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ViewSettingItemBinding
import com.elletor.hoorooplay.widget.qmuihelper.QMUIDisplayHelper
import com.suke.widget.SwitchButton

class SettingItemView : LinearLayout {

    /**
     * Theme chooses which right-side widget is visible, and type is the integer used by the
     * setting_right_theme attribute.
     */
    enum class Theme(var type: Int) {
        DEFAULT(0),
        CHECK_BOX(1);

        companion object {
            @JvmStatic
            fun getThemeByType(type: Int): Theme {
                // A linear search over entries, where any unmatched type, for example 5, falls
                // back to DEFAULT.
                for (theme in entries) {
                    if (type == theme.type) {
                        return theme
                    }
                }
                return DEFAULT
            }
        }

    }

    private var titleTextSize: Int = 0
    private var rightTextSize: Int = 0
    private var titleBold: Boolean = false
    private var mRootView: View? = null
    private var intTheme: Int = 0
    private var rightArrow: Boolean = true
    private var theme: Theme = Theme.DEFAULT
    private var rightText: String? = ""

    private val mBind: ViewSettingItemBinding

    /**
     * Assigning value re-applies rightText and rightHint to the value view, while the assigned
     * string is only kept in this field.
     */
    var value: String = ""
        set(value) {
            field = value
            updateView()
        }
    private var rightHint: String? = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflated with attachToRoot set to true, so the row's children sit directly in this
        // LinearLayout. It must be ready before initView touches mBind.
        mBind = ViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.SettingItemView, defStyleAttr, 0
        )

        rightText = a.getString(R.styleable.SettingItemView_setting_item_right_text)
        // Dimension attributes arrive in pixels and are converted to dp. A missing attribute gives
        // 0, which the size checks below treat as unset.
        rightTextSize = QMUIDisplayHelper.px2dp(
            context,
            a.getDimension(R.styleable.SettingItemView_setting_item_right_text_size, 0f).toInt()
        )

        titleTextSize = QMUIDisplayHelper.px2dp(
            context,
            a.getDimension(R.styleable.SettingItemView_setting_item_title_size, 0f).toInt()
        )
        rightHint = a.getString(R.styleable.SettingItemView_setting_item_right_hint)
        val title = a.getString(R.styleable.SettingItemView_setting_item_title)
        // theme is still DEFAULT at this point, so a missing attribute yields type 0.
        intTheme = a.getInt(R.styleable.SettingItemView_setting_right_theme, theme.type)
        rightArrow = a.getBoolean(R.styleable.SettingItemView_setting_right_arrow, true)
        titleBold = a.getBoolean(R.styleable.SettingItemView_setting_item_title_bold, false)
        val rightTextColor = a.getColor(
            R.styleable.SettingItemView_setting_item_right_text_color,
            context.resources.getColor(R.color.color_747474)
        )
        val titleTextColor = a.getColor(
            R.styleable.SettingItemView_setting_item_title_text_color,
            context.resources.getColor(R.color.color_222222)
        )
        val tips = a.getString(R.styleable.SettingItemView_setting_item_tips)
        val showBottomLine = a.getBoolean(R.styleable.SettingItemView_setting_bottom_line, true)
        a.recycle()

        mBind.lineViewMerchantVertificationItem.show(showBottomLine)
        // The tips line is hidden when it is null or empty.
        if (tips.isNullOrEmpty()) {
            mBind.tvViewSettingItemTips.visibility = View.GONE
        } else {
            mBind.tvViewSettingItemTips.visibility = View.VISIBLE
            mBind.tvViewSettingItemTips.text = tips
        }

        // theme must be resolved before changeTheme(), which reads it.
        theme = Theme.getThemeByType(intTheme)

        if (rightTextSize > 0) {
            // TextView.setTextSize(float) takes sp units, so the converted dp number is used as
            // the sp size.
            mBind.tvViewSettingItemValue.textSize = rightTextSize.toFloat()
        }
        if (titleTextSize > 0) {
            mBind.tvViewSettingItemTitle.textSize = titleTextSize.toFloat()
        }
        mBind.tvViewSettingItemValue.setTextColor(rightTextColor)
        mBind.tvViewSettingItemTitle.setTextColor(titleTextColor)
        mBind.tvViewSettingItemTitle.text = title
        // Only true changes the typeface, and false leaves the layout's own typeface.
        if (titleBold) {
            mBind.tvViewSettingItemTitle.typeface = Typeface.DEFAULT_BOLD
        }
        changeTheme()
        updateView()
    }

    /**
     * Overrides the arrow visibility set by changeTheme(), whatever the theme.
     */
    fun setRightIconVis(vis: Boolean) {
        mBind.imgViewSettingItemArrow.show(vis)
    }

    fun setTitleText(text: String?) {
        mBind.tvViewSettingItemTitle.text = text
    }

    fun getRightText() = rightText ?: ""

    /**
     * The field is updated as well as the view, so a later updateView() keeps this text.
     */
    fun setRightText(text: String?) {
        this.rightText = text
        mBind.tvViewSettingItemValue.text = rightText
    }

    fun setRightHintText(text: String?) {
        this.rightHint = text
        mBind.tvViewSettingItemValue.hint = rightHint
    }

    fun setRightTextColor(i: Int) {
        mBind.tvViewSettingItemValue.setTextColor(i)
    }

    fun setBottomLineVisibility(visibility: Int) {
        mBind.lineViewMerchantVertificationItem.visibility = visibility
    }

    fun setRightTextBold(isBold: Boolean) {
        if (isBold) mBind.tvViewSettingItemValue.bold() else mBind.tvViewSettingItemValue.normal()
    }

    fun setRedDotVisible(visibility: Int) {
        mBind.imgViewSettingItemRedDot.visibility = visibility
    }

    private fun updateView() {
        mBind.tvViewSettingItemValue.text = this.rightText
        mBind.tvViewSettingItemValue.hint = this.rightHint
    }

    /**
     * Returned in every theme, including DEFAULT, where the switch is hidden.
     */
    fun getSwitchButton(): SwitchButton {
        return mBind.checkViewSettingItem
    }

    private fun changeTheme() {
        when (theme) {
            Theme.DEFAULT -> {
                mBind.tvViewSettingItemValue.visibility = View.VISIBLE
                mBind.checkViewSettingItem.visibility = View.GONE
                mBind.imgViewSettingItemArrow.visibility =
                    if (!rightArrow) View.GONE else View.VISIBLE
            }
            // Switch mode hides both the value text and the arrow, ignoring rightArrow.
            Theme.CHECK_BOX -> {
                mBind.tvViewSettingItemValue.visibility = View.GONE
                mBind.imgViewSettingItemArrow.visibility = View.GONE
                mBind.checkViewSettingItem.visibility = View.VISIBLE
            }
        }
    }
}
