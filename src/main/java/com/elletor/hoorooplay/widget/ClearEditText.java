/*
 * Adds a clear icon to an EditText. The right compound drawable shows only while the field has
 * focus and holds text, and releasing a tap over that drawable empties the field. init registers
 * the widget as its own focus and text listener, so onFocusChange and onTextChanged keep the icon
 * in step, and onTextChanged also forwards every change to mLintener. A static helper builds a
 * horizontal shake animation.
 */
package com.elletor.hoorooplay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.elletor.hoorooplay.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    public interface OnTextChangeListener{
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
    /**
     * Optional; while it is null, text changes are not forwarded.
     */
    public OnTextChangeListener mLintener;
    public void setmLintener(OnTextChangeListener mLintener) {
        this.mLintener = mLintener;
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        //这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,获取图片的顺序是左上右下（0,1,2,3,）
        mClearDrawable = getCompoundDrawables()[2];
        // Falls back to R.drawable.default_head when the XML sets no right drawable; whichever
        // drawable is chosen becomes the clear icon and starts hidden.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.drawable.default_head);
        }
        // setCompoundDrawables draws with the bounds it is given, so the bounds are fixed once
        // here at the drawable's minimum size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getMinimumWidth(),
                mClearDrawable.getMinimumHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A non-null right drawable means the icon is showing, so taps count only while it is
            // visible.
            if (getCompoundDrawables()[2] != null) {

                // The icon column runs from the width minus the total right padding, which
                // includes the drawable, to the width minus the plain right padding; for example,
                // width 600, padding 20, a 40 px icon and no drawable padding give x between 540
                // and 580.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon; the event still reaches
                    // super, so normal touch handling runs.
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(hasFoucs){
            setClearIconVisible(s.length() > 0);
        }
        if(mLintener!=null){
            mLintener.onTextChanged(s, start, before, count);
        }

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
    /**
     * 设置晃动动画
     */
    public void setShakeAnimation(){
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts){
        // Moves from 0 to 10 px on x, and CycleInterpolator runs the offset through a sine of
        // counts cycles, so it swings between -10 and +10 px; with counts 5 over 1000 ms, each
        // swing takes 200 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
