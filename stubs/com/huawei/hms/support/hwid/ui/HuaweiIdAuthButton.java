package com.huawei.hms.support.hwid.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/**
 * Stand-in for the HMS Account Kit HuaweiIdAuthButton (com.huawei.hms:hwid): the "sign in with
 * HUAWEI ID" button, here a plain red button with its label; the theme, colour policy and corner
 * radius styles are not drawn.
 */
public class HuaweiIdAuthButton extends Button {

    public HuaweiIdAuthButton(Context context) {
        super(context);
        setText("华为帐号登录");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#CE0E2D"));
    }

    public void setTheme(int theme) {
    }

    public void setColorPolicy(int colorPolicy) {
    }

    public void setCornerRadius(int cornerRadius) {
    }
}
