package com.umeng.message.tag;

import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

/**
 * Stand-in for the Umeng Push TagManager (com.umeng.umsdk:push): the device's push tags, which
 * only the push server uses; there is none here, so each operation succeeds at once.
 */
public class TagManager implements ITagManager {

    @Override
    public void addTags(UPushTagCallback<Result> callback, String... tags) {
        callback.onMessage(true, new Result());
    }

    @Override
    public void deleteTags(UPushTagCallback<Result> callback, String... tags) {
        callback.onMessage(true, new Result());
    }
}
