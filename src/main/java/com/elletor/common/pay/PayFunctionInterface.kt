/*
 * Declares the contract for platform features: push setup, payment, login and logout, update
 * checks, pending-order checks, login views, sharing and lifecycle registration. Results come back
 * through callbacks: loginUid gets an id or null, and payResult gets a success flag.
 */
package com.elletor.common.pay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

interface PayFunctionInterface {

    fun initPush(listener: UmengNotificationClickListener)

    fun initPay(activity: Activity)

    /**
     * PayFunctionImpl keeps this context for initLogin and shareWx, so it must be called first.
     */
    fun initContext(context: Context)

    fun initLogin(activity: Activity)

    /**
     * 检测更新
     */
    fun checkUpData(code: Int, context: ComponentActivity)

    fun samsungUpdate(context: Context,versionCode: Int)


    /**
     * 登录
     */
    fun login(activity: AppCompatActivity, loginType: Int, loginUid: (String?) -> Unit)




    /**
     * 打开支付
     */
    fun openPay(
        activity: ComponentActivity,
        productId: String,
        price: Int,
        payResult: (Boolean) -> Unit
    )

    /**
     * 检测是否有未发货的订单
     */
    fun checkHisOrder(context: Context, payResult: () -> Unit)

    /**
     * 退出登录
     */
    fun loginOut(activity: AppCompatActivity)

    /**
     * Each pair joins an Int key with a View.
     */
    fun getLoginView(context: Context): MutableList<Pair<Int, View>>

    fun shareWx(shareType: WxShareType,sharePageType: WxSharePageType, param: String, title: String, desc:String, bitmap: Bitmap?)

    fun registerLife(lifecycleOwner : LifecycleOwner)
}
