/*
 * Builds TextView spans and reads a referral code off the clipboard. The two span methods wrap the
 * TextView's existing text in a SpannableString, locate a target substring, and set the text
 * again, so the view must already hold content. getClipboardContent uses countStr to check the
 * clipboard text and, on success, also writes the code into SaveUtils.invitation_code.
 */
package com.elletor.hoorooplay.utils

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.lib_common.utils.CustomLinkMovementMethod
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elletor.common.constant.SaveUtils
import kotlin.jvm.JvmStatic

object TextUtils {
    /**
     * Colours the last occurrence of text and makes it clickable; e.g. in "terms and terms" the
     * target "terms" is found at 10, so the span covers 10..15. If the target is absent, the view
     * is left unchanged.
     */
    fun setTextArrColor(textView :TextView, text: String, color:Int, onClickSpan: View.OnClickListener? = null)
    {
        val charSequence =  textView.text
        if (charSequence.isNullOrEmpty()) {
            throw NullPointerException("Please Set The textView Content!")
        }
        // A transparent highlight keeps the press highlight from showing over the clickable span.
        textView.highlightColor = textView.context.resources.getColor(android.R.color.transparent)
        val mSpan = SpannableString(textView.text)
        val startIndex = StringBuilder()
            .append(textView.text)
            .lastIndexOf(text)
        if (startIndex > -1) {
            mSpan.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    onClickSpan?.onClick(widget)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    // The span only recolours the text and drops the underline that ClickableSpan
                    // would otherwise draw.
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.setText(mSpan, TextView.BufferType.SPANNABLE)
            // The movement method is only installed when a listener was passed in.
            if (null != onClickSpan) textView.movementMethod = CustomLinkMovementMethod.getInstance()
        }
    }

    /**
     * Colours the first case-sensitive occurrence of text at or after startPosition, without
     * making it clickable; e.g. in "a-b-a" with text "a" and startPosition 1, only index 4 is
     * coloured.
     */
    fun setTextArrColorFirst(
        textView: TextView,
        startPosition: Int,
        text: String,
        color: Int
    ) {
        val currentText = textView.text
        if (currentText.isNullOrEmpty()) throw NullPointerException("Please Set The textView Content!")
        val mSpan = SpannableString(textView.text)
        val startIndex = StringBuilder()
            .append(textView.text)
            .indexOf(text, startPosition, false) //startPosition 截取不含有的内容，找第一个
        if (startIndex > -1) {
            mSpan.setSpan(ForegroundColorSpan(color),startIndex,
                startIndex + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.setText(mSpan, TextView.BufferType.SPANNABLE)
        }

    }
    @JvmStatic
    fun getClipboardContent(context: Context): String? {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboardManager.hasPrimaryClip()) {
            return null
        }
        if (clipboardManager.primaryClipDescription == null) {
            return null
        }
        if (!clipboardManager.primaryClipDescription!!
                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
        ) {
            return null
        }
        val clipData = clipboardManager.primaryClip ?: return null
        if (clipData.itemCount > 0) {
            // 从数据集中获取（粘贴）第一条文本数据
            val result = clipData.getItemAt(0).coerceToText(context).toString()
            if (result.startsWith("hooroo")) {
                // countStr returns -1 rather than 0 when there is no dash, and this check rejects
                // that case as well.
                if (TextUtils.countStr(result, '-') != 3) {
                    return null
                }
                var startIndex = -1
                for (i in result.length - 1 downTo 0) {
                    if (result[i] == '-') {
                        startIndex = i
                        break
                    }
                }
                if (startIndex != -1) {
                    var endIndex = -1
                    for (i in result.indices.reversed()) {
                        if (result[i] == '-') {
                            endIndex = i
                            break
                        }
                    }
                    val refcode = result.substring(endIndex + 1)
                    // The code is stored globally before it is returned, so a successful read also
                    // changes SaveUtils.
                    SaveUtils.invitation_code = refcode
                    return refcode
                }
            }
        }
        return null
    }

    /**
     * Sets the current primary clip again, then assigns null text. Any exception is printed and
     * swallowed, so callers never see a failure.
     */
    fun clearClipboard(context: Context) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            val data = clipboardManager.primaryClip
            if (data != null) {
                clipboardManager.setPrimaryClip(data)
            }
            clipboardManager.text = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts occurrences of key in str but returns -1 instead of 0 when there are none; e.g. "a-b"
     * with '-' gives 1, and "ab" gives -1.
     */
    fun countStr(str: String, key: Char): Int {
        var count = 0
        for (i in 0 until str.length) {
            if (str[i] == key) {
                count++
            }
        }
        return if (count == 0) {
            -1
        } else {
            count
        }
    }
}
