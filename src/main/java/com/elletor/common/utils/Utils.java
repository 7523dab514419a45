package com.elletor.common.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;

import java.lang.ref.WeakReference;

/**
 * Screen helpers of the H5 game screens: the screen set last with setActivity gets the
 * full-screen treatment.
 */
public class Utils {
    /**
     * Weak, so a finished screen can be collected; hideVirtualButton then does nothing.
     */
    private static WeakReference<Activity> sActivity;

    public static void setActivity(Activity activity) {
        // Each call replaces the previous screen.
        sActivity = new WeakReference<>(activity);
    }

    /**
     * Hides the navigation and status bars of that screen; a swipe shows them for a moment.
     */
    public static void hideVirtualButton() {
        Activity activity = sActivity == null ? null : sActivity.get();
        if (activity == null) {
            return;
        }
        // Overwrites every system UI flag of that window, including any light status bar set
        // elsewhere.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Starts the app again from its launcher screen, ending this process when isKillProcess.
     */
    public static void relaunchApp(Activity activity, boolean isKillProcess) {
        AppUtils.relaunchApp(isKillProcess);
    }
}
