package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng Push UmengNotifyClick (com.umeng.umsdk:push): reads the push message a
 * vendor channel's notification click hands to an activity, in the intent extra {@link #EXTRA_BODY}
 * (the message's JSON), and passes it to {@link #onMessage(UMessage)}. An intent without it (any
 * ordinary start) passes nothing. No message arrives here unless a test puts one in an intent.
 */
public abstract class UmengNotifyClick {

    public static final String EXTRA_BODY = "body";

    private static final String TAG = "UmengNotifyClick";

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(EXTRA_BODY);
        if (body == null || body.isEmpty()) {
            return;
        }
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(body));
        } catch (JSONException e) {
            Log.e(TAG, "bad push message", e);
            return;
        }
        onMessage(msg);
    }

    protected abstract void onMessage(UMessage msg);
}
