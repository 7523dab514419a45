/*
 * Creates a server order, then asks HMS IAP for a purchase intent and opens the checkout it
 * resolves to. The checkout's outcome comes back in onActivityResult, which reports the purchase
 * to the server and consumes it only when the server's code is accepted. tradeNo carries the
 * server order number from initView's coroutine to onActivityResult. Each path that reaches
 * payResult sets the activity result and finishes.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.BaseVM
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.OrderRechargeBean
import com.elletor.common.bean.WechatAliPayResultBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.logE
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.utils.intent.bundle
import com.elletor.huawei.databinding.AcHwPayBinding
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.PurchaseIntentReq
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * 华为应用内支付：创建订单，拉起华为收银台，支付成功并由服务端发货后返回 RESULT_OK，否则 RESULT_CANCELED
 * @see HwPayActivityResultContract
 */
class HwPayAc : BaseActivity<BaseVM, AcHwPayBinding>() {

    /**
     * Passed unchanged to createVipOrder; productId also names the product in the purchase
     * request.
     */
    var productId: String by bundle()

    var price: Int by bundle()

    /**
     * Created on first use, in initView, and reused in onActivityResult to parse the result.
     */
    private val iapClient: IapClient by lazy { Iap.getIapClient(this) }

    /** 服务端订单号 */
    private var tradeNo = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The loading indicator stays up until payResult hides it.
        showLoad()
        scopeLife {
            val order = RequestRepository.createVipOrder(productId, price)
                .toBaseDataBeanWithDialog<WechatAliPayResultBean>()
            // A null order ends the activity as cancelled before any HMS call is made.
            if (order == null) {
                payResult(false)
                return@scopeLife
            }
            tradeNo = order.tradeNo
            // Posts the order number so other code observing LiveConstant.orderNo sees this order.
            LiveConstant.orderNo.postValue(tradeNo)
            val req = PurchaseIntentReq().apply {
                productId = this@HwPayAc.productId
                priceType = IapClient.PriceType.IN_APP_CONSUMABLE
                // 订单随购买带回，补单（PayFunction.checkHisOrder）按 "orderNo&userId&token" 读取
                developerPayload = "$tradeNo&${LoginManager.getUid()}&${LoginManager.getToken()}"
            }
            iapClient.createPurchaseIntent(req)
                .addOnSuccessListener {
                    // Starting the resolution opens the checkout; its outcome arrives in
                    // onActivityResult under REQ_PAY.
                    it.status.startResolutionForResult(this@HwPayAc, REQ_PAY)
                }
                .addOnFailureListener {
                    it.logE("华为支付失败")
                    payResult(false)
                }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode != REQ_PAY) return
        val result = iapClient.parsePurchaseResultInfoFromIntent(data)
        // Any return code other than success, a user cancel included, finishes as cancelled.
        if (result.returnCode != OrderStatusCode.ORDER_STATE_SUCCESS) {
            payResult(false)
            return
        }
        val purchase = InAppPurchaseData(result.inAppPurchaseData)
        scopeLife {
            // 服务端发货后再消耗；发货失败的购买不消耗，留给补单
            val bean = RequestRepository.orderRecharge(
                purchase.packageName,
                tradeNo,
                purchase.productId,
                purchase.purchaseToken,
                LoginManager.getUid().toString(),
                LoginManager.getToken(),
                if (purchase.purchaseType == 0) 1 else 0
            ).toAwait<BaseBean<OrderRechargeBean>>().tryAwait()
            // Codes 0 and 5004 both count as delivered; a null bean gives a null code and falls to
            // the else branch. The cast needs PayCommander's instance to be a PayFunction, or it
            // throws ClassCastException. Consuming happens before payResult finishes the activity.
            // The last orderRecharge argument maps purchaseType 0 to 1 and any other value to 0.
            if (bean?.code == 5004 || bean?.code == 0) {
                (PayCommander.getInstance() as PayFunction).consumeOwnedPurchase(iapClient, purchase)
                payResult(true)
            } else {
                payResult(false)
            }
        }
    }

    /**
     * Single exit: hides the loader, sets RESULT_OK or RESULT_CANCELED, and finishes.
     */
    private fun payResult(paid: Boolean) {
        hideLoad()
        setResult(if (paid) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Only used to recognise the checkout's result in onActivityResult.
         */
        private const val REQ_PAY = 4001
    }
}
