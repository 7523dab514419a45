/*
 * Bottom sheet for picking a payment method, built directly on the Material BottomSheetDialog.
 * initView runs from onCreate. It installs the binding, clears the sheet container's background,
 * sizes and expands the content, then draws the selection from selectedPayType. Taps on the
 * PAY_ALIPAY and PAY_WECHAT rows change selectedPayType and redraw, while the OK button only
 * forwards the current choice to listener. So setting selectedPayType before the first show
 * decides which row starts marked.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logE
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.setWidthHeight
import com.elletor.common.ext.onClick
import com.elletor.common.pay.PayType
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.DiaPayTypeBinding

class PayTypeDia constructor(context: Context) :
    BottomSheetDialog(context) {

    /**
     * Inflated when the dialog is constructed, so the views already exist when onCreate attaches
     * them through setContentView.
     */
    private val mBind: DiaPayTypeBinding = DiaPayTypeBinding.inflate(LayoutInflater.from(context), null, false)
    var selectedPayType: PayType = PayType.PAY_ALIPAY
    var listener: OnPayTypeSelectListener? = null

    interface OnPayTypeSelectListener {
        fun onPayTypeSelect(payType: PayType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Returns this for chaining. Without a listener, the OK tap does nothing.
     */
    fun setOnnPayTypeSelectListener(listener: OnPayTypeSelectListener): PayTypeDia {
        this.listener = listener
        return this
    }

    fun initView() {
        setContentView(mBind.root)
        // R here is the Material library's R, so design_bottom_sheet is the library's sheet
        // container; app resources are written fully qualified.
        delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(ContextCompat.getColor(context, com.elletor.hoorooplay.R.color.transparent))
        // Posted so that the window is stretched to full screen after the root view has been laid
        // out.
        mBind.rootView.post {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        setWidthHeight(mBind.rootView, width(), height())
        setPaySelectedUI(selectedPayType)
        // The peek height equals the content height and the state is forced to expanded, so the
        // sheet opens at its full 346 dp.
        behavior.peekHeight = height()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBind.llAliPayContainer.onClick{
            selectedPayType = PayType.PAY_ALIPAY
            setPaySelectedUI(selectedPayType)
        }
        mBind.llWechatPayContainer.onClick{
            selectedPayType = PayType.PAY_WECHAT
            setPaySelectedUI(selectedPayType)
        }
        mBind.tvOk.onClick{
            listener?.onPayTypeSelect(selectedPayType)
        }
    }

    /**
     * All three marks are reset to the unselected drawable first, so exactly one row ends up
     * marked.
     */
    fun setPaySelectedUI(
        payType: PayType
    ) {
        mBind.ivHwSelect.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                com.elletor.hoorooplay.R.drawable.ic_gender_unselelct
            )
        )
        mBind.ivWechatSelect.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                com.elletor.hoorooplay.R.drawable.ic_gender_unselelct
            )
        )
        mBind.ivAliSelect.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                com.elletor.hoorooplay.R.drawable.ic_gender_unselelct
            )
        )
        when (payType) {
            PayType.PAY_HUAWEI -> {
                mBind.ivHwSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.elletor.hoorooplay.R.drawable.ic_gender_select
                    )
                )
            }
            PayType.PAY_ALIPAY -> {
                mBind.ivAliSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.elletor.hoorooplay.R.drawable.ic_gender_select
                    )
                )
            }
            else -> {
                // Any type other than PAY_HUAWEI or PAY_ALIPAY, including PAY_WECHAT, marks the
                // WeChat row.
                mBind.ivWechatSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.elletor.hoorooplay.R.drawable.ic_gender_select
                    )
                )
            }
        }
    }

    /**
     * 显示后将窗口铺满屏幕
     */
    override fun show() {
        // The exposure is logged on every show call. The posted setLayout repeats the one in
        // initView, so it also applies on later shows.
        super.show()
        SensorsDataManager.getInstance().popup_exposure("会员订阅","支付方式弹窗")
        mBind.rootView.post {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }


    /**
     * 该dialog的宽度
     */
    fun width(): Int = ScreenUtil.getScreenWidth()


    /**
     * 该dialog的高度
     */
    fun height(): Int {
        val height = getDp(346).toInt()
        logE(height,"高度")
        return height
    }

    /**
     * 放置该dialog的地方 BOTTOM /CENTER
     */
    fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
