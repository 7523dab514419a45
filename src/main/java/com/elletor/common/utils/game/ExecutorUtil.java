package com.elletor.common.utils.game;

import android.os.Handler;
import android.os.Looper;

public class ExecutorUtil {
    /**
     * This handler is bound to the main looper, so a posted runnable always runs on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs at once on the main thread, otherwise posts there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
