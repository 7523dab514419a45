package org.android.agoo.huawei;

import android.content.Context;

/**
 * Stand-in for the Umeng push channel of HUAWEI (com.umeng.umsdk:huawei-umengaccs): it would
 * register the device with HMS Core push, which is not here, so there is nothing to register.
 */
public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
