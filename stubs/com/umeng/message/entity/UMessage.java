package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng Push UMessage (com.umeng.umsdk:push): a push message, read from its JSON
 * ({"body": {"after_open", "url", "activity", "title", "text"}, "extra": {...}}). No message
 * arrives here unless a test hands one in.
 */
public class UMessage {

    /** What a click does: "go_app", "go_activity", "go_url" or "go_custom". */
    public String after_open;
    public String url;
    public String activity;
    public Map<String, String> extra = new LinkedHashMap<>();

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.getJSONObject("body");
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
