package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng Push UmengNotificationClickHandler (com.umeng.umsdk:push): what a click
 * on a push notification does. No notification arrives here; a test hands a message in by calling
 * the handler set on {@link PushAgent} (getNotificationClickHandler().launchApp(...)).
 */
public class UmengNotificationClickHandler {

    /** A message that opens the app: starts its launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
