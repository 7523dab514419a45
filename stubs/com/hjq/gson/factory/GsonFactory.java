// Stand-in for GsonFactory (com.hjq.gson.factory; no registry here serves it), on Gson.
package com.hjq.gson.factory;

import com.google.gson.Gson;

/**
 * Stand-in for GsonFactory (com.hjq.gson.factory, not served here): hands out one shared Gson
 * instance, built by the served Gson library.
 */
public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {}

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new Gson();
                }
            }
        }
        return sGson;
    }
}
