package com.elletor.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round, mute-able player view under the name the banner layouts use.
 */
public class RoundPlayerView extends com.elletor.hoorooplay.widget.RoundPlayerView {
    public RoundPlayerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public RoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
