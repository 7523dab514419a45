/*
 * Reads the rv_* attributes once in the constructor into fields, then builds the view's background
 * from them in setBgSelector. setBgSelector makes GradientDrawable shapes and installs either a
 * ripple over the normal shape or a pressed/normal state list, and can give a TextView a pressed
 * text colour. setBackgroundColor and setCornerRadius change one field and rebuild the whole
 * background. isRadiusHalfHeight and isWidthHeightEqual only report their flags; no code here
 * sizes the radius or the view from them.
 */
package com.elletor.common.widgets.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elletor.common.R;

/**
 * Draws the rounded background of the Round* views from their rv_* attributes: fill and stroke
 * colours (with pressed variants, or a ripple), one corner radius or one per corner, and a radius
 * of half the height. Every Round* styleable lists the rv_* attributes in the same order, so the
 * RoundView indices read any of them; only RoundTextView's has rv_textPressColor.
 */
public class RoundViewDelegate {
    /** Marks a pressed colour that is not set. */
    private static final int UNSET = Integer.MAX_VALUE;

    private final View view;
    private int backgroundColor;
    private final int backgroundPressColor;
    private int cornerRadius;
    private final int cornerRadius_TL;
    private final int cornerRadius_TR;
    private final int cornerRadius_BL;
    private final int cornerRadius_BR;
    private final int strokeWidth;
    private final int strokeColor;
    private final int strokePressColor;
    private final int textPressColor;
    private final boolean isRadiusHalfHeight;
    private final boolean isWidthHeightEqual;
    private final boolean isRippleEnable;

    /**
     * The TypedArray is recycled before setBgSelector runs, so every attribute is copied into a
     * field first. The background is set during construction, so the view gets it as soon as its
     * delegate exists.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs, int[] styleable) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        // Defaulting to UNSET lets a real colour, even fully transparent 0, be told apart from one
        // that was not given. An attribute whose ARGB value is exactly Integer.MAX_VALUE would
        // also be read as unset.
        backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, UNSET);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        cornerRadius_TL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadius_TR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        cornerRadius_BL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        cornerRadius_BR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = ta.getColor(R.styleable.RoundView_rv_strokePressColor, UNSET);
        // The index is only read when the array is long enough, because shorter styleables end
        // before it. Otherwise textPressColor stays UNSET and setBgSelector leaves the text
        // colours alone.
        textPressColor = ta.length() > R.styleable.RoundView_rv_textPressColor
                ? ta.getColor(R.styleable.RoundView_rv_textPressColor, UNSET) : UNSET;
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundView_rv_isWidthHeightEqual, false);
        // Ripple defaults to on. In that mode strokePressColor is never used, since only the
        // ripple shows the press.
        isRippleEnable = ta.getBoolean(R.styleable.RoundView_rv_isRippleEnable, true);
        ta.recycle();
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /**
     * This only changes the shape while all four per-corner radii are 0. Example: with
     * rv_cornerRadius_TL=8 and the rest 0, setCornerRadius(20) changes nothing visible.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    /**
     * Any positive corner selects the per-corner path, and the other corners stay square. The
     * array is x,y pairs in the order top-left, top-right, bottom-right, bottom-left, as
     * setCornerRadii expects. Example: TL=10 with the rest 0 rounds only the top-left corner and
     * ignores cornerRadius.
     */
    private GradientDrawable drawable(int fillColor, int lineColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BR > 0 || cornerRadius_BL > 0) {
            gd.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        // Both states share strokeWidth; only the stroke colour differs between normal and
        // pressed.
        gd.setStroke(strokeWidth, lineColor);
        return gd;
    }

    /**
     * Each call builds fresh drawables and replaces the view's background. With no mask layer, the
     * ripple is clipped to the normal rounded shape.
     */
    public void setBgSelector() {
        GradientDrawable normal = drawable(backgroundColor, strokeColor);
        // With no press colour given, the fill colour is used. The ripple tint, or the pressed
        // shape, then matches the normal fill.
        int pressColor = backgroundPressColor == UNSET ? backgroundColor : backgroundPressColor;
        if (isRippleEnable) {
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(pressColor), normal, null));
        } else {
            StateListDrawable bg = new StateListDrawable();
            // StateListDrawable uses the first state that matches. The pressed entry must come
            // before the empty wildcard, or the normal shape would always win.
            bg.addState(new int[]{android.R.attr.state_pressed},
                    drawable(pressColor, strokePressColor == UNSET ? strokeColor : strokePressColor));
            bg.addState(new int[]{}, normal);
            view.setBackground(bg);
        }
        // The normal text colour is taken from the current text colours at each call. After the
        // first call, getDefaultColor returns the {} entry of the list built here, so later calls
        // keep the same normal colour.
        if (view instanceof TextView && textPressColor != UNSET) {
            TextView textView = (TextView) view;
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressColor, textView.getTextColors().getDefaultColor()}));
        }
    }
}
