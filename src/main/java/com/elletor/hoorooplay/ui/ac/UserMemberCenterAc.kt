/*
 * Shows the membership purchase page. It loads the price list into a selectable adapter, then lets
 * the user buy the selected plan through one of three paths. Samsung and Huawei devices go through
 * PayCommander, and other devices pick WeChat or Alipay from a dialog. The WeChat and Alipay paths
 * first create an order on the server. Every successful payment ends the same way: flip the VIP
 * dialog flag, refresh the account in the background and close the page. The order requests read
 * fromModuleInt, which initView derives from the launch arguments.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.UserMemberBean
import com.elletor.common.bean.UserMemberItemBean
import com.elletor.common.bean.WechatAliPayResultBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.isHuawei
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.onClick
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.show
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.WebUrl
import com.elletor.common.http.toBaseDataBeanNotToast2
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.isVip
import com.elletor.common.manager.AliPayManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.pay.PayType
import com.elletor.common.utils.NetworkUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.intent.withArguments
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.UserMemberAda
import com.elletor.hoorooplay.ada.UserMemberDescAda
import com.elletor.hoorooplay.databinding.AcVipCenterBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.utils.TextUtils
import com.elletor.hoorooplay.utils.WebViewUtils
import com.elletor.hoorooplay.widget.dia.PayTypeDia
import com.elletor.hoorooplay.wxapi.OnWeChatPayListener
import com.elletor.hoorooplay.wxapi.WxLoginUtils
import com.tencent.mm.opensdk.modelbase.BaseResp

class UserMemberCenterAc : BaseActivity<LoginVm, AcVipCenterBinding>() {
    companion object {
        /**
         * Packs the four arguments as intent extras. A non-Activity context also gets the new-task
         * flag, because Android will not start an activity from such a context without it.
         */
        fun open(context: Context, fromModule: String? = "-1", game_id: String? = "0", game_name: String? = "", page_name: String? = "") {
            val pairs = arrayOf<Pair<String, Any?>>(
                "fromModule" to fromModule,
                "game_id" to game_id,
                "game_name" to game_name,
                "page_name" to page_name,
            )
            val intent = Intent(context, UserMemberCenterAc::class.java)
            if (pairs.isNotEmpty()) {
                intent.withArguments(*pairs)
            }
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    /**
     * Each property is backed by the bundle delegate with the given default, and open writes
     * extras under these same names.
     */
    var fromModule: String by bundle(defValue = "-1")
    var game_id: String? by bundle(defValue = "0L")
    var game_name: String? by bundle(defValue = "")
    var page_name: String by bundle(defValue = "")

    /**
     * Created on first use. initView attaches userMemberAda to the list, and every payment path
     * reads the selected plan from it.
     */
    private val userMemberAda: UserMemberAda by lazy {
        UserMemberAda()
    }

    private val userMemberDescAda: UserMemberDescAda by lazy {
        UserMemberDescAda()
    }

    private val payTypeDia: PayTypeDia by lazy { PayTypeDia(this) }
    /**
     * Stays -1 until initView parses fromModule. aliPay and wechatPay read it for the module
     * field.
     */
    var fromModuleInt = -1
    private val paySuccessDia: SuperCommonDia by lazy {
        SuperCommonDia(this).setCancelShow(false)
            .setTitleStr(getString(R.string.activated_successfully))
            .setOkStr(getString(R.string.confirm))
            .setOkClickListener({ it.dismiss() }, {})
    }

    override fun initView(savedInstanceState: Bundle?) {
        // fromModule must be an integer string. The value -1 means no module, and the order
        // requests then send a null module.
        fromModuleInt = fromModule.toInt()
        // Publishes the game id and name on LiveConstant. A null game_id leaves gameId null.
        LiveConstant.gameId = game_id?.toLong()
        LiveConstant.gameName = game_name.toString()
        mBind.rvList.adapter = userMemberAda

        // The loading indicator is hidden only after the price request and the checkHisOrder call
        // have both returned inside this scopeLife block.
        scopeLife {
            showLoad()
            val openProDict: UserMemberBean? = RequestRepository.getPriceDict().toBaseDataBeanWithDialog<UserMemberBean>()
            // Everything in this block needs the price data. When the request yields null, the
            // open button and agreement row are not shown here, and no view event is reported.
            openProDict?.let {
                // The frame and list are set first so that getSelectData can read the loaded list
                // when setSelectUI is called.
                userMemberAda.setSelectFg(it.frame)
                userMemberAda.setList(it.list)
                setSelectUI(userMemberAda.getSelectData())
                mBind.ivOpen.show(true)
                mBind.llYinsi.show(true)
                // Replaces a placeholder token in the tip text with the guide string. The next
                // call then colors that same string and makes a tap on it open the VIP agreement
                // page.
                mBind.tvLoginPhoneInputTips.text = mBind.tvLoginPhoneInputTips.text.toString().replace("#1$#",getString(R.string.vip_guide))
                TextUtils.setTextArrColor(mBind.tvLoginPhoneInputTips,getString(R.string.vip_guide),ContextCompat.getColor(
                    this@UserMemberCenterAc,
                    R.color.app_base_color
                )) {
                    WebViewUtils.launch(this@UserMemberCenterAc, WebUrl.VIP_AGREEMENT)
                }
                // A blank game id or name is reported as null rather than as an empty string, and
                // every payment_submit call below uses the same mapping.
                SensorsDataManager.getInstance().payment_view(page_name,if (game_id.isNullOrEmpty()) null else game_id,if (game_name.isNullOrEmpty()) null else game_name)
            }
            // checkHisOrder is given a callback that refreshes the user account in the background.
            PayCommander.getInstance().checkHisOrder(this@UserMemberCenterAc){
                RequestRepository.getUserAccountBackground()
            }
            hideLoad()
        }
        // Subscribes only when LiveConstant.orderNo is non-null. Because observeForever is used,
        // the observer stays registered whatever this activity's state is, until it is removed on
        // destroy.
        LiveConstant.orderNo?.let { orderNo ->
            val observer = Observer<String> {
                // runCatching keeps any exception from the report inside the observer. An empty
                // order number is skipped, and nothing is reported when no plan is selected. The
                // renew or open label comes from isVip(), and the channel label is chosen by
                // isSamsung().
                runCatching {
                    if (it.isNotEmpty()) {
                        userMemberAda.getSelectData()?.let { info ->
                            SensorsDataManager.getInstance().payment_submit(
                                it,info.name,if (isVip()) "续费" else "开通",
                                info.beforePrice.toFloatOrNull() ?: 0f,info.price.toFloatOrNull() ?: 0f,
                                if (game_id.isNullOrEmpty()) null else game_id,if (game_name.isNullOrEmpty()) null else game_name,
                                if (isSamsung()) "谷歌" else "华为"
                            )
                        }
                    }
                }
            }
            orderNo.observeForever(observer)
            // Stop observing once this page is destroyed
            runMian {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        orderNo.removeObserver(observer)
                    }
                })
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mBind.ivClose.onClick {
            SensorsDataManager.getInstance().button_click("会员中心","关闭")
            finish()
        }
        // Every selection change in the adapter refreshes the selection UI, and the index argument
        // is ignored.
        userMemberAda.selectAction = { i, userMemberItemBean ->
            setSelectUI(userMemberItemBean)
        }

        mBind.ivOpen.onClick {
            SensorsDataManager.getInstance().button_click("会员中心","开通会员")
            // The agreement checkbox must be ticked before any payment path is reached; otherwise
            // only a toast is shown.
            if (!mBind.yinsiChecked.isChecked) {
                showToast(getString(R.string.vip_tips))
            }else{
                // Samsung and Huawei devices skip the method dialog and go straight to pay(). All
                // other devices choose WeChat or Alipay.
                if (isSamsung() || isHuawei()) {
                    pay()
                }else{
                    payTypeDia.setOnnPayTypeSelectListener(object :
                        PayTypeDia.OnPayTypeSelectListener {
                        override fun onPayTypeSelect(payType: PayType) {
                            // When the device is offline, the dialog stays open and only a toast
                            // is shown, so the user can pick again after reconnecting. Any pay
                            // type other than the two listed falls back to WeChat.
                            if (NetworkUtils.isConnected(this@UserMemberCenterAc)) {
                                when(payType){
                                    PayType.PAY_WECHAT -> wechatPay()
                                    PayType.PAY_ALIPAY -> aliPay()
                                    else -> wechatPay()
                                }
                                payTypeDia.dismiss()
                            } else {
                                ToastUtils.showDefaultToast(
                                    this@UserMemberCenterAc.getString(
                                        com.elletor.common.R.string.current_net_unable
                                    )
                                )
                            }
                        }

                    }).show()
                }
            }
        }
    }

    /**
     * Time in milliseconds at which onCreate started.
     */
    protected var inTime: Long = 0
    protected override fun onCreate(savedInstanceState: Bundle?) {
        // inTime and the title are assigned before super.onCreate, so they already hold values
        // during the base class's create work.
        inTime = System.currentTimeMillis()
        title = "会员订阅"
        super.onCreate(savedInstanceState)
    }

    protected override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Does nothing when no plan is selected. beforePrice is passed to openPay as an Int, and a
     * string that toInt cannot parse becomes 0. For example, "30" gives 30, but "30.00" gives 0.
     */
    fun pay(){
        userMemberAda.getSelectData()?.let {
            PayCommander.getInstance().openPay(this,it.productId,runCatching { it.beforePrice.toInt() }.getOrDefault(0)) { orderPaySuccess ->
                if (orderPaySuccess) {
                    progressVipDia()
                    RequestRepository.getUserAccountBackground()
                    finish()
                } else {
                    ToastUtils.showDefaultToast(getString(com.elletor.common.R.string.payment_failed))
                }
            }
        }
    }

    /**
     * Records the page name, then posts the opposite of the current showVipDia value, so true
     * becomes false and false becomes true. When the value is null, nothing is posted.
     */
    fun progressVipDia(){
        LiveConstants.fromPageToVip = page_name
        LiveConstants.showVipDia.value?.let {
            LiveConstants.showVipDia.postValue(!it)
        }
    }

    /**
     * Creates an Alipay order for the selected plan, reports the submit, then passes alipayRes to
     * AliPayManager. The game id is sent as a Long or null, and the module is sent as null when
     * fromModuleInt is -1.
     */
    fun aliPay() {
        userMemberAda.getSelectData()?.let {
            scopeLife {
                showLoad("正在支付")
                var rechargeGoodsInfo: WechatAliPayResultBean? =
                    RequestRepository.aliPayGetOrder(
                        it.productId,
                        it.beforePrice,
                        if (game_id.isNullOrEmpty()) null else game_id!!.toLong(),
                        module = if (fromModuleInt==-1) null else fromModuleInt
                    ).toBaseDataBeanWithDialog<WechatAliPayResultBean>()
                // A null result means no order exists, so only the failure toast is shown.
                // hideLoad runs on both branches.
                if (rechargeGoodsInfo != null) {
                    SensorsDataManager.getInstance().payment_submit(
                        rechargeGoodsInfo.tradeNo,it.name,if (isVip()) "续费" else "开通",
                        it.beforePrice.toFloatOrNull() ?: 0f,it.price.toFloatOrNull() ?: 0f,
                        if (game_id.isNullOrEmpty()) null else game_id,if (game_name.isNullOrEmpty()) null else game_name,
                        "支付宝"
                    )
                    // The outcome arrives through this listener. Success runs the shared success
                    // steps, while cancel and fail are reported through rechargeFail with pay type
                    // 3.
                    AliPayManager.instance.alipay(
                        this@UserMemberCenterAc, orderInfo = rechargeGoodsInfo.alipayRes, payListener = object :
                            AliPayManager.OnAliPayListener {
                            override fun success() {
                                progressVipDia()
                                RequestRepository.getUserAccountBackground()
                                finish()
                            }

                            override fun cancel() {
                                rechargeFail(1, rechargeGoodsInfo!!.tradeNo, 3)
                            }

                            override fun fail() {
                                rechargeFail(2, rechargeGoodsInfo!!.tradeNo, 3)
                            }
                        })

                } else {
                    ToastUtils.showDefaultToast(getString(com.elletor.common.R.string.payment_failed))
                }
                hideLoad()
            }
        }
    }

    /**
     * Reports a cancelled or failed order from a scopeLife coroutine. The response is parsed
     * without a toast and is not used. On this page, failType is 1 for cancel and 2 for failure,
     * and payType is 3 for Alipay and 4 for WeChat.
     */
    fun rechargeFail(failType: Int, tradeNo: String, payType: Int) {
        scopeLife {
            RequestRepository.rechargeFail(failType, tradeNo, payType)
                .toBaseDataBeanNotToast2<WechatAliPayResultBean>()
        }
    }

    /**
     * Follows the same flow as aliPay, but the order's prepayOrderMap goes to WxLoginUtils.pay,
     * and the outcome comes back as a WeChat result code.
     */
    fun wechatPay(){
        userMemberAda.getSelectData()?.let {
            scopeLife {
                showLoad("正在支付")
                var wechatPayOrder: WechatAliPayResultBean? =
                    RequestRepository.wechatPayGetOrder(
                        it.productId,
                        it.beforePrice,
                        if (game_id.isNullOrEmpty()) null else game_id!!.toLong(),
                        module = if (fromModuleInt==-1) null else fromModuleInt
                    ).toBaseDataBeanWithDialog<WechatAliPayResultBean>()
                if (wechatPayOrder != null) {
                    SensorsDataManager.getInstance().payment_submit(
                        wechatPayOrder.tradeNo,it.name,if (isVip()) "续费" else "开通",
                        it.beforePrice.toFloatOrNull() ?: 0f,it.price.toFloatOrNull() ?: 0f,
                        if (game_id.isNullOrEmpty()) null else game_id,if (game_name.isNullOrEmpty()) null else game_name,
                        "微信"
                    )
                    WxLoginUtils.pay(
                        wechatPayOrder.prepayOrderMap,
                        this@UserMemberCenterAc,
                        listener = object :
                            OnWeChatPayListener {
                            override fun resultCode(resultCode: Int) {
                                // ERR_OK counts as success, and ERR_COMM is reported as a failure.
                                // Any other code, including a user cancel, is reported as a cancel
                                // and shows the cancel toast.
                                when (resultCode) {
                                    BaseResp.ErrCode.ERR_OK -> {
                                        progressVipDia()
                                        RequestRepository.getUserAccountBackground()
                                        finish()
                                    }
                                    BaseResp.ErrCode.ERR_COMM -> {
                                        ToastUtils.showDefaultToast(getString(com.elletor.common.R.string.payment_failed))
                                        rechargeFail(2, wechatPayOrder!!.tradeNo, 4)
                                    }
                                    else -> {
                                        rechargeFail(1, wechatPayOrder!!.tradeNo, 4)
                                        ToastUtils.showDefaultToast(getString(com.elletor.common.R.string.cancel_pay))
                                    }
                                }
                            }
                        })
                } else {
                    ToastUtils.showDefaultToast(getString(com.elletor.common.R.string.payment_failed))
                }
                hideLoad()
            }
        }
    }

    private fun setSelectUI(userMemberItemBean: UserMemberItemBean?) {
    }
}
