package com.elletor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per game, which resource package is unpacked on the device (the MD5 of its URL).
 */
public class PreferencesUtils {
    private static final String SP_NAME = "h5_game";
    /**
     * One key per game: the prefix plus gid, e.g. gid 42 gives h5_game_resource_url_42.
     */
    private static final String KEY_RESOURCE_URL = "h5_game_resource_url_";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when the game has no package on the device.
     */
    public static String getH5GameResourceURL(Context context, long gid) {
        return sp(context).getString(KEY_RESOURCE_URL + gid, "");
    }

    public static void setH5GameResourceURL(Context context, long gid, String value) {
        // apply writes to disk later, but a read right after already sees the new value.
        sp(context).edit().putString(KEY_RESOURCE_URL + gid, value).apply();
    }
}
