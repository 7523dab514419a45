package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hms.iap.entity.PurchaseIntentReq;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the HMS In-App Purchases entry point (com.huawei.hms:iap). There is no HUAWEI
 * cashier here: a purchase ends unpaid and nothing is owned, unless a test has signed in a HUAWEI
 * ID (AccountAuthManager.setSignedInAccountForTest) and called
 * {@link #setPurchasePaidForTest(boolean)}; then a purchase ends paid (when the test answers the
 * cashier intent) and stays owned, listed by obtainOwnedPurchases, until it is consumed, as with
 * HMS. See {@link IapClient}.
 */
public final class Iap {

    /**
     * Kept in memory only: a restart loses owned purchases, which HMS keeps.
     */
    static volatile boolean paidForTest;

    /** Purchases paid and not yet consumed: purchase token to purchase data (JSON). */
    static final Map<String, String> ownedPurchases = new LinkedHashMap<>();

    /** The purchase whose cashier intent was handed out last. */
    static PurchaseIntentReq pendingPurchase;

    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient(context.getApplicationContext());
    }

    /** For tests only: whether the next purchases end paid. */
    public static void setPurchasePaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
