/*
 * Shows a main text followed by a styled description in one TextView. The two strings are joined,
 * wrapped as left-to-right, and styled through Spanner with bold, size and colour settings taken
 * from XML attributes or the chained setters. The setters only store values, so nothing changes on
 * screen until rebuild() runs applyDesc(). getText() is overridden to return the main text alone,
 * so callers reading the text never see the appended description.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.util.AttributeSet
import android.widget.TextView
import com.elletor.common.ext.getPx2dp
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.R

/**
 * <attr name="desc_text" format="string" />
<attr name="desc_text_size" format="dimension"/>
<attr name="desc_text_color" format="color" />
<attr name="text_content_style" format="enum">
<enum name="normal" value="0" />
<enum name="bold" value="1" />
</attr>
<attr name="desc_text_style" format="enum">
<enum name="normal" value="0" />
<enum name="bold" value="1" />
</attr>
 */
class DescTextView : TextView {


    /**
     * The style fields use -1 as "not set". Colour and size are skipped when they are -1, and any
     * style value other than 1 gives normal weight.
     */
    private var descTextColor: Int = -1
    private var descText: String? = ""
    private var descTextSize: Int = -1
    private var descTextStyle: Int = -1
    private var contentStyle: Int = -1

    /**
     * This is the main text without the description, and it is what getText() returns. For
     * example, with main text "Price" and description " (USD)", the view shows "Price (USD)" but
     * getText() gives "Price".
     */
    private var originalText: CharSequence = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        originalText = super.getText() ?: ""
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.DescTextView)
            ta?.let { array ->
                descTextColor = array.getColor(R.styleable.DescTextView_desc_text_color, -1)
                descText = array.getString(R.styleable.DescTextView_desc_text)
                descTextSize =
                    array.getDimensionPixelOffset(R.styleable.DescTextView_desc_text_size, -1)
                contentStyle = array.getInt(R.styleable.DescTextView_text_content_style, -1)
                descTextStyle = array.getInt(R.styleable.DescTextView_desc_text_style, -1)
                array.recycle()
            }
        }
        // Only this constructor reads the attributes and builds the text. The one- and
        // three-argument constructors leave the view as TextView set it until rebuild() is called.
        applyDesc()
        postInvalidate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

    }


    /**
     * Stores the main text without redrawing, and null becomes an empty string. Call rebuild()
     * after the chained setters.
     */
    fun setText1(text: CharSequence?):DescTextView{
        originalText = text ?: ""
        return this
    }

    fun rebuild(){
        applyDesc()
    }

    fun setDesc(desc: String?):DescTextView {

        descText = desc ?: ""
        return this
    }
    fun setDesc(descRes: Int):DescTextView {
        descText = context.getString(descRes)
        return this
    }

    fun setDescColor(descTextColor: Int):DescTextView {
        this.descTextColor = descTextColor
        return this
    }

    fun setDescSize(descTextSize: Int):DescTextView {
        this.descTextSize = descTextSize
        return this
    }

    fun setDescStyle(descTextStyle: Int):DescTextView {
        this.descTextStyle = descTextStyle
        return this
    }

    override fun getText() = originalText

    private fun applyDesc() {
        val bidiFormatter = BidiFormatter.getInstance()
        if (!descText.isNullOrBlank()) {
            // The joined string is wrapped as left-to-right text so that bidirectional content
            // keeps its order. The spans below are then placed by matching the main and
            // description strings inside it.
            val content = bidiFormatter.unicodeWrap("$originalText$descText",TextDirectionHeuristics.LTR)
            val spanner = Spanner.from(content.toString())
            if (descTextSize!=-1){
                spanner.all(descText!!).size(descTextSize.getPx2dp().toInt())
            }
            when (contentStyle) {
                1 -> {
                    spanner.all(originalText.toString()).bold()
                }

                0 -> {
                    spanner.all(originalText.toString()).normal()
                }

                else -> {
                    spanner.all(originalText.toString()).normal()
                }
            }

            when (descTextStyle) {
                1 -> {
                    spanner.all(descText!!).bold()
                }

                0 -> {
                    spanner.all(descText!!).normal()
                }

                else -> {
                    spanner.all(descText!!).normal()
                }
            }
            if (descTextColor!=-1){
                spanner.all(descText!!).textColor(descTextColor)
            }
            setText(spanner)
        } else {
            // With no description, the wrapped text is written back into originalText, so
            // getText() returns the wrapped form from then on.
            originalText = bidiFormatter.unicodeWrap(originalText.toString(),TextDirectionHeuristics.LTR)
            setText(originalText)
        }

    }
}
