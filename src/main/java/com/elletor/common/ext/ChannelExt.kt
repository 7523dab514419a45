/*
 * Reports the app's distribution channel by comparing BaseApp.instance.channel with fixed
 * lowercase names. Each check reads the channel afresh, and every comparison is exact and
 * case-sensitive.
 */
package com.elletor.common.ext

import com.elletor.common.base.BaseApp

fun isHuawei(): Boolean {
    return BaseApp.instance.channel.equals("huawei")
}

fun isSamsung(): Boolean {
    return BaseApp.instance.channel.equals("samsung")
}

fun isOppo(): Boolean {
    return BaseApp.instance.channel.equals("oppo")
}

fun isXiaomi(): Boolean {
    return BaseApp.instance.channel.equals("xiaomi")
}

fun isVivo(): Boolean {
    return BaseApp.instance.channel.equals("vivo")
}

fun isRongyao(): Boolean {
    return BaseApp.instance.channel.equals("rongyao")
}

fun isTencent(): Boolean {
    return BaseApp.instance.channel.equals("tencent")
}

fun isOther(): Boolean {
    // True for tencent, vivo, xiaomi or rongyao, and false for huawei, samsung and oppo.
    return BaseApp.instance.channel.equals("tencent")
            || BaseApp.instance.channel.equals("vivo")
            || BaseApp.instance.channel.equals("xiaomi")
            || BaseApp.instance.channel.equals("rongyao")
}
