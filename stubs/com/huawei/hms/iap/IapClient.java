package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the HMS IapClient (com.huawei.hms:iap), over the purchases kept by {@link Iap}.
 * As with HMS, IAP needs a signed-in HUAWEI ID (here only a test signs one in, see
 * AccountAuthManager): without one, isEnvReady and createPurchaseIntent fail with
 * ORDER_HWID_NOT_LOGIN, so a purchase ends unpaid at once. With one, the cashier intent is handed
 * out (no cashier runs here) and whatever comes back reads as cancelled, unless a test set
 * purchases paid; owned purchases are listed until consumed.
 */
public class IapClient {

    public static final class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;

        private PriceType() {
        }
    }

    /** Action of the HUAWEI cashier screen (HMS Core), which is not installed here. */
    private static final String ACTION_CASHIER = "com.huawei.hms.iap.action.PURCHASE";
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private final Context context;

    IapClient(Context context) {
        this.context = context;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (AccountAuthManager.getSignedInAccount() == null) {
            return Tasks.fromException(notSignedIn());
        }
        return Tasks.fromResult(new IsEnvReadyResult());
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> list = new ArrayList<>();
        synchronized (Iap.ownedPurchases) {
            for (String data : Iap.ownedPurchases.values()) {
                if (kindOf(data) == req.getPriceType()) {
                    list.add(data);
                }
            }
        }
        return Tasks.fromResult(new OwnedPurchasesResult(list));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        synchronized (Iap.ownedPurchases) {
            if (Iap.ownedPurchases.remove(req.getPurchaseToken()) == null) {
                return Tasks.fromException(new IapApiException(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, "product not owned"));
            }
        }
        return Tasks.fromResult(new ConsumeOwnedPurchaseResult());
    }

    /**
     * Any product id is accepted here; HMS fails for products it does not know.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (AccountAuthManager.getSignedInAccount() == null) {
            return Tasks.fromException(notSignedIn());
        }
        synchronized (Iap.ownedPurchases) {
            // Only the last intent is pending: a second purchase replaces the first.
            Iap.pendingPurchase = req;
        }
        Intent cashier = new Intent(ACTION_CASHIER).setPackage(HMS_CORE_PACKAGE);
        return Tasks.fromResult(new PurchaseIntentResult(new Status(cashier)));
    }

    /**
     * Reads what the cashier returned for the pending purchase: paid only when a test set
     * purchases paid, else cancelled.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        PurchaseIntentReq req;
        synchronized (Iap.ownedPurchases) {
            req = Iap.pendingPurchase;
            Iap.pendingPurchase = null;
        }
        if (req == null || !Iap.paidForTest) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, null);
        }
        String purchaseToken = UUID.randomUUID().toString();
        String purchaseData;
        try {
            purchaseData = new JSONObject()
                    .put("packageName", context.getPackageName())
                    .put("productId", req.getProductId())
                    .put("kind", req.getPriceType())
                    .put("purchaseToken", purchaseToken)
                    .put("purchaseTime", System.currentTimeMillis())
                    // 0: paid
                    .put("purchaseState", 0)
                    .put("developerPayload", req.getDeveloperPayload())
                    // 0: sandbox, as a test purchase is
                    .put("purchaseType", 0)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (Iap.ownedPurchases) {
            Iap.ownedPurchases.put(purchaseToken, purchaseData);
        }
        // The purchase data carries no signature here; HMS returns one for the app to verify.
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, purchaseData);
    }

    private static IapApiException notSignedIn() {
        return new IapApiException(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in");
    }

    private static int kindOf(String purchaseData) {
        try {
            return new JSONObject(purchaseData).optInt("kind");
        } catch (JSONException e) {
            return -1;
        }
    }
}
