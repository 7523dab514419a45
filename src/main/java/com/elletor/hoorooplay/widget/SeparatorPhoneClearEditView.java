/*
 * An EditText for phone numbers that groups the digits 3-4-4 with spaces and shows a clear icon at
 * its right end while it is focused and not empty. The view is its own TextWatcher. onTextChanged
 * records the net number of characters added in mChangeCount and updates the icon.
 * afterTextChanged then rebuilds the spaced text in mBuilder, writes it back with the watcher
 * detached, and moves the cursor using calculateOffset. An optional OnTextChangeListener gets each
 * change before the regrouping. When the channel check in init is true, grouping is skipped and
 * the field takes a different input type with a 25-character limit.
 */
package com.elletor.hoorooplay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elletor.common.ext.ChannelExtKt;
import com.elletor.hoorooplay.R;

public class SeparatorPhoneClearEditView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;

    /**
     * 手机号码最长11位 + 2个分隔位
     */
    private final int MAX_INPUT_LENGTH = 13;

    /**
     * 空格符（充当分隔符）
     */
    private final char SEPARATOR = ' ';

    private StringBuilder mBuilder = new StringBuilder();

    /**
     * 本次文本变化增加的字符数（删除时为负）
     */
    private int mChangeCount;

    /**
     * Receives every onTextChanged and afterTextChanged call; afterTextChanged reaches it before
     * the text is regrouped.
     */
    public OnTextChangeListener mLintener;

    public void setmLintener(OnTextChangeListener mLintener) {
        this.mLintener = mLintener;
    }

    public SeparatorPhoneClearEditView(Context context) {
        this(context, null);
    }

    public SeparatorPhoneClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeparatorPhoneClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (ChannelExtKt.isSamsung()) {
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
        }
        // Index 2 of the compound drawables is the right-hand one. The layout's drawable, or a
        // resource fallback, becomes the clear icon and gets its minimum bounds, so
        // setCompoundDrawables can draw it.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.default_head);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getMinimumWidth(), mClearDrawable.getMinimumHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The text is cleared only when a tap lifts inside the band between the total
                // right padding (which includes the drawable) and the plain right padding, that
                // is, over the icon. The event still goes to super, so normal editing continues.
                if (event.getX() > getWidth() - getTotalPaddingRight() && (event.getX() < (getWidth() - getPaddingRight()))) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Left, top and bottom drawables are kept; only the right slot is swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
    private boolean hasFoucs;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Net characters added: typing one digit gives 1 - 0 = 1, deleting one gives 0 - 1 = -1.
        // afterTextChanged regroups only when this is positive.
        mChangeCount = count - before;
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        if (mLintener != null) {
            mLintener.onTextChanged(s, start, before, count);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mLintener != null) {
            mLintener.afterTextChanged(s);
        }
        //只有在添加时才处理，删除时不处理
        //如果输入的文字长度不一致（处理之前会影响光标位置）
        //防止递归调用
        if (!ChannelExtKt.isSamsung() && mChangeCount > 0 && !TextUtils.equals(s, mBuilder.toString())) {

            mBuilder.delete(0, mBuilder.length());
            int index = getSelectionStart();

            int length = s.length();
            // Spaces in s are dropped and added back according to length. "123" becomes "123 "
            // because a space follows the third digit at once, "1234" becomes "123 4", and 11
            // digits become "123 4567 8901", which is 13 characters.
            for (int i = 0; i < length; i++) {
                char aChar = s.charAt(i);
                if (aChar != SEPARATOR) {
                    mBuilder.append(aChar);
                }
                //如果是Phone号码情况，则加入空格符。
                if (isSeparationPosition(mBuilder.length())) {
                    mBuilder.append(SEPARATOR);
                }
            }

            //移除超出的字符
            if (mBuilder.length() > MAX_INPUT_LENGTH) {
                // Trims to 13 characters, for example when pasted text holds more than 11 digits.
                mBuilder.delete(MAX_INPUT_LENGTH, mBuilder.length());
            }

            //计算光标位置
            int offset = calculateOffset(s, index);
            // Detaching the watcher keeps setText from re-entering afterTextChanged and
            // overwriting mChangeCount.
            removeTextChangedListener(this);
            setText(mBuilder.toString());
            addTextChangedListener(this);
            //该setSelection 方法需要放在setText后面，否则自动设置为文字末尾位置，就失效了
            setSelection(Math.min(index + offset, mBuilder.length()));
        }
        Log.i("SeparatorPhoneClearEditView", "getPhoneCode:" + getPhoneCode());
    }

    /**
     * 计算光标位置（输入删除时调整）
     *
     * @param string 未调整之前的原字符串
     * @param index  未调整之前的光标位置
     * @return 光标的偏移量
     */
    private int calculateOffset(Editable string, int index) {
        int length = string.length();
        int count = mBuilder.length();

        int newLength = Math.min(length, count);
        int offset = 0;
        // Compares old and new text position by position up to the old cursor: a slot that gained
        // a space moves the cursor right by one, and a slot that lost one moves it left. For
        // example, old "1234" with the cursor at 4 becomes "123 4"; slot 3 changed from '4' to a
        // space, so the offset is 1 and the cursor lands at 5, after the '4'.
        for (int i = 0; i < newLength; i++) {
            if (i <= index - 1) {//index左边字符串有空格符的话，光标后移
                char oldChar = string.charAt(i);
                char newChar = mBuilder.charAt(i);

                //顺序不能颠倒
                if (oldChar == SEPARATOR && newChar != SEPARATOR) {
                    offset--;
                } else if (oldChar != SEPARATOR && newChar == SEPARATOR) {
                    offset++;
                }
            }
        }
        return offset;
    }

    /**
     * 获取真实的手机号码
     *
     * @return phone code without separator
     */
    public String getPhoneCode() {
        Editable text = getText();
        if (text == null) {
            // Otherwise every space is removed, so "123 4567 8901" gives "12345678901".
            return null;
        }
        return text.toString().replace(String.valueOf(SEPARATOR), "");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so that onTextChanged shows the icon only while the view is focused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * @param currentLength 当前输入的长度
     * @return 是否为分隔符所在位置
     */
    private boolean isSeparationPosition(int currentLength) {
        // mBuilder lengths 3 and 8 are where spaces go: after three digits, then after 3 + 1 + 4
        // characters.
        return currentLength == 3 || currentLength == 8;
    }

    /**
     * Lets a host watch edits; afterTextChanged receives the text as typed, before the spaces are
     * regrouped.
     */
    public interface OnTextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
