package com.elletor.common.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class MD5 {

    /**
     * The MD5 of the text as upper-case hex ("" for null).
     */
    public static String getStringMD5(String text) {
        // Equal text always gives the same 32-character hex string.
        return EncryptUtils.encryptMD5ToString(text);
    }
}
