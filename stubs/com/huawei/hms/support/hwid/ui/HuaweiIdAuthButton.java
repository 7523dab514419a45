package com.huawei.hms.support.hwid.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

/**
 * Stand-in for the HMS Account Kit HuaweiIdAuthButton (com.huawei.hms:hwid): the "sign in with
 * HUAWEI ID" button, here a plain red rounded button with its label; the theme, colour policy and
 * corner radius styles are not drawn. The login screen adds it as a 42dp square, so the label is
 * set small, on two lines, without the platform button's minimum size and padding, to show whole.
 */
public class HuaweiIdAuthButton extends Button {

    public HuaweiIdAuthButton(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText("华为帐号\n登录");
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.5f);
        setAllCaps(false);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setMinWidth(0);
        setMinimumWidth(0);
        setMinHeight(0);
        setMinimumHeight(0);
        int pad = Math.round(density);
        setPadding(pad, pad, pad, pad);
        setStateListAnimator(null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CE0E2D"));
        background.setCornerRadius(8 * density);
        setBackground(background);
    }

    public void setTheme(int theme) {
    }

    public void setColorPolicy(int colorPolicy) {
    }

    public void setCornerRadius(int cornerRadius) {
    }
}
