package com.umeng.message.common.inter;

import com.umeng.message.api.UPushTagCallback;

/**
 * Stand-in for the Umeng Push ITagManager (com.umeng.umsdk:push): the device's push tags.
 */
public interface ITagManager {

    /** The result of a tag operation. */
    class Result {
    }

    void addTags(UPushTagCallback<Result> callback, String... tags);

    void deleteTags(UPushTagCallback<Result> callback, String... tags);
}
