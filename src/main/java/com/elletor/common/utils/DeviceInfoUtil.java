/*
 * Works out a readable device model name and a CPU or platform name for the current phone. It
 * branches on the upper-cased manufacturer to vendor helpers, and each helper reads system
 * properties through the getprop shell command in a fixed key order, returning the first non-empty
 * value. When every key is empty, the model lookup falls back to the Secure bluetooth_name setting
 * and then Build.MODEL. The CPU lookup falls back to Build.HARDWARE.
 */
package com.elletor.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class DeviceInfoUtil {

    public static String getMarketName(Context context) {
        try {
            // Upper-casing with Locale.ROOT lets "Xiaomi" or "xiaomi" match "XIAOMI" whatever the
            // device locale is. "HONOR" shares the Huawei keys and "IQOO" shares the Vivo keys.
            switch (Build.MANUFACTURER.toUpperCase(Locale.ROOT)) {
                case "HUAWEI":
                case "HONOR":
                    return byHuawi(context);
                case "XIAOMI":
                    return byXiaoMi(context);
                case "OPPO":
                    return byOppo(context);
                case "VIVO":
                case "IQOO":
                    return byVivo(context);
                case "REALME":
                    return byRealme(context);
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This line is reached for unlisted manufacturers and after an exception. Listed vendors
        // normally return their own fallback earlier.
        return commonMarketName(context);
    }

    public static String getCpuName() {
        switch (Build.MANUFACTURER.toUpperCase(Locale.ROOT)) {
            case "HUAWEI":
            case "HONOR":
                return byHuawiCpu();
            default:
               // Other manufacturers report Build.HARDWARE directly, with no getprop call.
               return Build.HARDWARE;
        }
    }

    /**
     * 获取华为机型cpu名称
     */
    private static String byHuawiCpu() {
        String platform = getPropName("ro.product.vendor.model");
        if (!TextUtils.isEmpty(platform)) {
            return platform;
        }
        return Build.HARDWARE;
    }

    /**
     * 获取华为机型名称
     */
    private static String byHuawi(Context context) {
        String productModel = getPropName("ro.config.marketing_name");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }

        return commonMarketName(context);
    }

    /**
     * 获取Realme机型名称
     */
    private static String byRealme(Context context) {
        // The two property keys are tried in order, and an empty result from the first moves on to
        // the second.
        String productModel = getPropName("ro.oppo.market.enname");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        productModel = getPropName("ro.vendor.oplus.market.enname");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        return commonMarketName(context);
    }

    /**
     * 获取Vivo机型名称
     */
    private static String byVivo(Context context) {
        String productModel = getPropName("ro.vendor.vivo.market.name");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        productModel = getPropName("ro.vivo.market.name");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        return commonMarketName(context);
    }

    /**
     * 获取Oppo机型名称
     */
    private static String byOppo(Context context) {
        String productModel = getPropName("ro.vendor.oplus.market.name");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        return commonMarketName(context);
    }

    /**
     * 获取小米机型名称
     */
    private static String byXiaoMi(Context context) {
        // Three Xiaomi keys are tried in sequence, each costing one getprop process.
        String productModel = getPropName("ro.product.marketname");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        productModel = getPropName("ro.product.odm.marketname");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        productModel = getPropName("ro.product.vendor.marketname");
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        return commonMarketName(context);
    }

    /**
     * 常规获取机型名称
     */
    private static String commonMarketName(Context context) {
        try {
            // A null or empty setting and any thrown exception both end in Build.MODEL, so this
            // method never returns the setting's empty value.
            String marketName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            if (!TextUtils.isEmpty(marketName)) {
                return marketName;
            }
            return Build.MODEL;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return Build.MODEL;
    }

    private static String getPropName(String property) {
        BufferedReader input = null;
        try {
            // Each lookup starts a new getprop process. An unset property prints an empty line,
            // which becomes null here, so callers check with TextUtils.isEmpty.
            Process p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first output line is read. A multi-line value would be cut short.
            String ret = input.readLine();
            if (!TextUtils.isEmpty(ret)) {
                return ret;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The reader is closed on every path, including after a failed exec or readLine.
            // Errors from close are only printed.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
