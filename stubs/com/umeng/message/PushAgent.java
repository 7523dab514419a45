package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

/**
 * Stand-in for the Umeng Push PushAgent (com.umeng.umsdk:push; the served 6.0.1 lacks the API the
 * app calls). There is no push server here: registration succeeds locally with a device token
 * made on the device, tags and aliases are accepted, and no message arrives unless a test
 * hands one in (through the click handler, or an intent read by {@link UmengNotifyClick}).
 */
public class PushAgent {

    /**
     * Marker the served Umeng common SDK looks up by reflection in UMConfigure.init to accept the
     * push SDK as recent enough; without it, it shows a "push SDK too old" toast.
     */
    private static final boolean isZyb = true;

    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        // Succeeds at once, even offline; Umeng registers with its server and may call onFailure.
        callback.onSuccess(deviceToken);
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(true, "ok");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(true, "ok");
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
