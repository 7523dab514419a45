/*
 * Drives the login screen: a looping muted background video, an endless banner carousel with dot
 * indicators, phone or email code login, and third-party login buttons supplied by PayCommander.
 * Phone login validates input, requests a code and opens VerificationCodeAc. Third-party login
 * exchanges the returned id for a UserInfo through RequestRepository. If that user has no mobile,
 * the screen switches to the "logged in, bind your phone" container. Otherwise toMain asks the
 * server whether the tutorial is finished and routes to TutorialAc or MainAc. The privacy checkbox
 * gates both paths through the shared certificationDialog.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RegexUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BannerItem
import com.elletor.common.bean.CodeBean
import com.elletor.common.bean.FinishTutorialBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logD
import com.elletor.common.ext.logE
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.runMian
import com.elletor.common.ext.visible
import com.elletor.common.ext.gone
import com.elletor.common.ext.onClick
import com.elletor.common.ext.setViewMargin
import com.elletor.common.http.showErrorMsg
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.WebUrl
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.utils.KeyboardWatcher
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.startActivity
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.timer.Interval
import com.elletor.common.widgets.decoration.GridSpaceItemNewDecoration
import com.elletor.hoorooplay.BuildConfig
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.LoginBannerAdapter
import com.elletor.hoorooplay.ada.LoginBannerIndicatorAdapter
import com.elletor.hoorooplay.base.App
import com.elletor.hoorooplay.databinding.AcLoginBinding
import com.elletor.hoorooplay.ui.dialog.LoginCertificationDialog
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.utils.TextUtils
import com.elletor.hoorooplay.widget.SeparatorPhoneClearEditView
import com.elletor.hoorooplay.widget.looper.LooperLinearLayoutManager
import rxhttp.toAwait
import rxhttp.tryAwait
import java.util.function.Consumer

class LoginAc : BaseActivity<LoginVm, AcLoginBinding>() {

    companion object {

        /**
         * The type value is passed as the "type" extra. The screen reads it through the bundle
         * delegate: 2, the default, clears the stored login; 3 also makes the screen close when
         * the bind-close event fires.
         */
        fun open(context: Context, type: Int = 2) {
            context.startActivity<LoginAc>(Pair("type", type))
        }
    }

    /**
     * Stopped in onDestroy when present; nothing in this class assigns it.
     */
    var interval: Interval? = null
    /**
     * Becomes true on the first onResume and stays true.
     */
    var isInit = false
    /**
     * Guards the one-time initUm/initLogin call, so toggling the privacy checkbox repeatedly
     * initialises them only once.
     */
    var isInitSensor = false
    private var mBannerLayoutManager: LooperLinearLayoutManager? = null
    private var player: ExoPlayer? = null
    var typeIcon = 0
    /**
     * Created on first use and shared by the phone path and every third-party button. Each caller
     * replaces confirmConsumer just before show(), so confirming runs the action of whoever opened
     * it last.
     */
    private val certificationDialog: LoginCertificationDialog by lazy {
        val dialog = LoginCertificationDialog(this)
        dialog.cancelConsumer = Consumer {

        }
        dialog
    }
    // 2: 清除登录状态重新登录; 3: 绑定页关闭时同时关闭本页
    private var type: Int by bundle(2)
    private val mBannerAdapter by lazy {
        LoginBannerAdapter(arrayListOf())
    }
    private val mBannerIndicatorAdapter by lazy {
        LoginBannerIndicatorAdapter(arrayListOf())
    }
    var typeDesc = ""
    var phone = ""

    /**
     * Sets the title before the base class runs its creation logic.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        setTitle("登录")
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * Maps a login source to the icon and text shown after a successful third-party login: 2, 3
     * and 4 have entries. Any other value keeps the icon and text from the previous call. It then
     * swaps the not-logged-in container for the bind-phone container.
     */
    fun setThirdType(type: Int) {
        when (type) {
            2 -> {
                typeDesc = "微信已成功登录"
                typeIcon = com.elletor.common.R.drawable.wechat_login_icon
            }
            3 -> {
                typeIcon = com.elletor.common.R.drawable.ic_facebook_logo
                typeDesc = "facebook已成功登录"
            }
            4 -> {
                typeIcon = com.elletor.common.R.drawable.huawei_logined_icon
                typeDesc = "华为已成功登录"
            }
        }
        mBind.clThirdLoginSucContainer.visible()
        mBind.ivThirdIcon.setImageDrawable(ContextCompat.getDrawable(this, typeIcon))
        mBind.tvThirdSuc.text = typeDesc
        mBind.clUnLoginContainer.gone()
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Called again from the privacy checkbox listener the first time the box is checked.
        PayCommander.getInstance().initLogin(this)

        player = ExoPlayer.Builder(this).build()
        if (player != null) {
            val mediaSource =
                MediaItem.fromUri(Uri.parse("android.resource://" + packageName + "/" + R.raw.login_video))
            player?.setMediaItem(mediaSource)
            player?.setRepeatMode(Player.REPEAT_MODE_ONE);
            player?.setVolume(0f)
            player?.prepare()
            player?.setPlayWhenReady(true)
            mBind.pvLogin.player = player
        }
        // With type 2 any stored login is cleared and the plain login form is shown. Any other
        // type reuses the stored user's loginFrom to show the bind-phone form. If no user is
        // stored, neither container is toggled here.
        if (type == 2) {
            LoginManager.setLogin(null)
            mBind.clThirdLoginSucContainer.gone()
            mBind.clUnLoginContainer.visible()
        } else {
            LoginManager.getUserInfo()?.let {
                setThirdType(it.loginFrom)
            }
        }

        // The observer is registered with observeForever, so it outlives the lifecycle unless
        // removed. Removal is tied to ON_DESTROY, and the lifecycle observer is added through
        // runMian because Lifecycle.addObserver must run on the main thread. The event only closes
        // this screen when type is 3.
        LiveConstant.editBindClosePage?.let { liveData ->
            val observer = Observer<Any?> {
                try {
                    if (type == 3) {
                        finish()
                    }
                } catch (e: Throwable) {

                }
            }
            liveData.observeForever(observer)
            val event = Lifecycle.Event.ON_DESTROY
            runMian {
                lifecycle.addObserver(LifecycleEventObserver { source, e ->
                    if (event == e) {
                        liveData.removeObserver(observer)
                    }
                })
            }
        }

        // The banner and indicator adapters share the same four-item list, so the indicator count
        // always equals the banner count.
        mBannerLayoutManager = LooperLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.rvBanner.layoutManager = mBannerLayoutManager
        mBind.rvBanner.adapter = mBannerAdapter
        val bannerData = arrayListOf<BannerItem>()
        bannerData.add(
            BannerItem(
                imgRes = R.mipmap.login_banneer_1
            )
        )
        bannerData.add(
            BannerItem(
                imgRes = R.mipmap.login_banneer_2
            )
        )
        bannerData.add(
            BannerItem(
                imgRes = R.mipmap.login_banneer_3
            )
        )
        bannerData.add(
            BannerItem(
                imgRes = R.mipmap.login_banneer_4
            )
        )
        // One grid column per banner, so all dots sit in a single row with 7dp gaps.
        mBind.rvIndicator.layoutManager = GridLayoutManager(this, bannerData.size)
        mBind.rvIndicator.addItemDecoration(
            GridSpaceItemNewDecoration(
                bannerData.size,
                0,
                7.getDp().toInt()
            )
        )
        mBind.rvIndicator.adapter = mBannerIndicatorAdapter
        mBannerIndicatorAdapter.setList(bannerData)
        mBannerAdapter.setList(bannerData)
        // Starts far from position 0 so the looping list can scroll both ways, rounded down to a
        // multiple of the item count so it shows the first banner. With 4 items: 1073741823 % 4 =
        // 3, giving 1073741820, and 1073741820 % 4 = 0.
        mBind.rvBanner.currentPosition = 1073741823 - 1073741823 % mBannerAdapter.data.size//设置中间位置
        mBind.rvBanner.scrollToPosition(1073741823 - 1073741823 % mBannerAdapter.data.size)
        // Maps the virtual adapter position back to a dot. For example, position 1073741821 % 4 =
        // 1 selects the second dot.
        mBind.rvBanner.selectionAction = { position, _ ->
            mBannerIndicatorAdapter.selected = position % mBannerAdapter.data.size
        }

        PayCommander.getInstance().checkUpData(BuildConfig.VERSION_CODE, this)
        val otherViews = PayCommander.getInstance().getLoginView(this)
        // Fires an analytics event when the main input holds exactly 11 characters that pass the
        // check for the device: email when isSamsung() is true, mobile number otherwise. It fires
        // again on every later edit that keeps the text valid.
        mBind.etLoginPhoneInput.setmLintener(object :
            SeparatorPhoneClearEditView.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBind.etLoginPhoneInput.phoneCode.toString().trim().let { phone ->
                    if (phone.length == 11 && (if (isSamsung()) {
                            RegexUtils.isEmail(phone)
                        } else {
                            RegexUtils.isMobileSimple(phone)
                        })
                    ) {
                        SensorsDataManager.getInstance().input_phone_number("登录")
                    }
                }
            }
        })
        // Same rule as the main input, for the bind-phone input, with a different analytics label.
        mBind.etThirdLoginPhoneInput.setmLintener(object :
            SeparatorPhoneClearEditView.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBind.etThirdLoginPhoneInput.phoneCode.toString().trim().let { phone ->
                    if (phone.length == 11 && (if (isSamsung()) {
                            RegexUtils.isEmail(phone)
                        } else {
                            RegexUtils.isMobileSimple(phone)
                        })
                    ) {
                        SensorsDataManager.getInstance().input_phone_number("授权后绑定")
                    }
                }
            }
        })

        // Each pair carries a login type and its button view. Clicking checks the privacy box
        // first; if unchecked, the dialog's confirm ticks the box and then runs that button's
        // login.
        for (others in otherViews) {
            val type = others.first
            val view = others.second
            mBind.otherLoginView.addView(view, 42.getDp().toInt(), 42.getDp().toInt())
            view.onClick {
                if (!mBind.yinsiChecked.isChecked) {
                    certificationDialog.confirmConsumer = Consumer {
                        mBind.yinsiChecked.isChecked = true
                        thirdLogin(type)
                    }
                    certificationDialog.show()
                } else {
                    thirdLogin(type)
                }
            }
        }
        // Every child except the last gets the 36dp margin, so the gap appears only between
        // neighbouring buttons. With a single button no margin is set.
        if (mBind.otherLoginView.childCount > 1) {
            for (index in 0 until mBind.otherLoginView.childCount) {
                if (index != mBind.otherLoginView.childCount - 1) {
                    mBind.otherLoginView.getChildAt(index)
                        .setViewMargin(0, 0, 36.getDp().toInt(), 0)
                }
            }
        }
        // The two placeholders are replaced by the resource strings. The colouring calls below
        // then look for those same strings and make each one open its web page.
        mBind.tvLoginPhoneInputTips.text =
            mBind.tvLoginPhoneInputTips.text.toString().replace("#1$#", getString(R.string.user_guide))
                .replace("#2$#", getString(R.string.privacy_agreement))
        TextUtils.setTextArrColor(
            mBind.tvLoginPhoneInputTips,
            getString(R.string.user_guide),
            ContextCompat.getColor(this, R.color.login_yinsi)
        ) {
            CommonWebAc.open(this, WebUrl.CONVENTION_USER)
        }
        TextUtils.setTextArrColor(
            mBind.tvLoginPhoneInputTips,
            getString(R.string.privacy_agreement),
            ContextCompat.getColor(this, R.color.login_yinsi)
        ) {
            CommonWebAc.open(this, WebUrl.CONVENTION_PRIVACY)
        }
        // Skipping phone binding marks the skip in LoginManager and continues to the post-login
        // routing.
        mBind.tvJump.onClick {
            LoginManager.bindPhoneJump = true
            toMain()
        }
        // Bind-phone path: code type 1 reads the bind-phone input. Unlike checkInput, this check
        // has no privacy gate.
        mBind.ivThirdSucNext.onClick {
            if (checkInputByBindPhone()) {
                getCode(1)
            }
        }
        // Plain login path: code type 2 reads the main input. checkInput may return false and
        // start getCode(2) itself after the dialog is confirmed.
        mBind.ivNext.onClick {
            if (checkInput()) {
                getCode(2)
            }
        }
        // Any change, including unchecking, posts true to isLoginRule. Only the first check runs
        // the one-time initialisation.
        mBind.yinsiChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            LoginManager.isLoginRule.postValue(true)
            if (isChecked && !isInitSensor) {
                isInitSensor = true
                App.getInstance().initUm(true)
                PayCommander.getInstance().initLogin(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        // Resizes the bottom spacer to the keyboard height so content can move above the keyboard.
        // When the keyboard hides, the height becomes 1 instead of 0, because in ConstraintLayout
        // a height of 0 means match-constraint and would stretch the view.
        KeyboardWatcher(this) { isKeyboardActive, heightDiff ->
            logE("监听键盘高度: $isKeyboardActive, $heightDiff")
            mBind.sBottomLine.post {
                val params = mBind.sBottomLine.layoutParams as ConstraintLayout.LayoutParams
                params.height = if (heightDiff == 0) 1 else heightDiff
                mBind.sBottomLine.layoutParams = params
            }
        }
    }


    /**
     * Records the button analytics, shows loading, and asks PayCommander for an authorisation id.
     * An empty or null id counts as cancelled: it shows a toast and hides loading.
     */
    fun thirdLogin(type: Int) {
        when (type) {
            2 -> SensorsDataManager.getInstance().button_click("登录", "微信登录")
            3 -> SensorsDataManager.getInstance().button_click("登录", "facebook登录")
            4 -> SensorsDataManager.getInstance().button_click("登录", "华为登录")
        }
        showLoad()
        PayCommander.getInstance().login(this, type) { id ->
            logE(id, "用户id")
            if (!id.isNullOrEmpty()) {
                scopeLife {
                    var loginCallBack: UserInfo? = null
                    // tryAwait yields null on failure after showing the error. A response with a
                    // non-zero code also shows its message, but its data is still used if present.
                    val request = RequestRepository.thirdPartLogin(id, type)
                    try {
                        val result =
                            request
                                .toAwait<BaseBean<UserInfo>>()
                                .tryAwait {
                                    logD(it, "toBaseBeanWithDialog+++")
                                    it.showErrorMsg()
                                }
                        if (result != null && result.code != 0) {
                            Exception(result.msg).showErrorMsg() //显示错误提示
                        }
                        loginCallBack = result?.data
                    } catch (e: Throwable) {
                        e.showErrorMsg()
                    }
                    hideLoad()
                    // On success the user is stored and pop-ups are fetched. A user with a mobile
                    // number goes straight on; a user without one stays here to bind a phone,
                    // shown by setThirdType.
                    loginCallBack?.let {
                        LoginManager.setLogin(it)
                        mViewModel.getPopList()
                        if (!it.mobile.isNullOrEmpty()) {
                            toMain()
                        } else {
                            setThirdType(type)
                        }
                    }


                }
            } else {
                showToast("授权失败")
                hideLoad()
                logE("用户取消")
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isInit = true
    }

    /**
     * bind selects the input and is forwarded to VerificationCodeAc: 2 for the main input,
     * anything else for the bind-phone input. When isSamsung() is true the value is treated as an
     * email and an email code is requested.
     */
    fun getCode(bind: Int) {
        scopeLife {
            SensorsDataManager.getInstance().login_getcode_click()
            showLoad(getString(R.string.logining))
            phone = (if (bind == 2) mBind.etLoginPhoneInput else mBind.etThirdLoginPhoneInput).phoneCode.toString().trim()
            var result: CodeBean? = null
            val code = if (isSamsung()) {
                RequestRepository.sendEmailCodeByLoginOrRegister(phone)
            } else {
                RequestRepository.getCodeByLoginOrRegister(phone)
            }
            try {
                val codeBean = code
                    .toAwait<BaseBean<CodeBean>>()
                    .tryAwait {
                        logD(it, "toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }
                if (codeBean != null && codeBean.code != 0) {
                    Exception(codeBean.msg).showErrorMsg() //显示错误提示
                }
                result = codeBean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
            }
            // The next screen opens only when the response carried data. Loading is hidden in
            // every case, after the open.
            if (result != null) {
                VerificationCodeAc.open(this@LoginAc, phone, bind)
            }
            hideLoad()
        }

    }


    /**
     * The emptiness check uses the raw text, while the format check uses phoneCode. The privacy
     * gate returns false even when the input is valid, so the caller does not request a code
     * twice; the dialog's confirm requests it instead.
     */
    fun checkInput(): Boolean {
        val tel = mBind.etLoginPhoneInput.text.toString().trim()
        if (tel.isEmpty()) {
            ToastUtils.showDefaultToast(getString(R.string.login_username_hint))
            return false
        }
        val phoneCode = mBind.etLoginPhoneInput.phoneCode
        if (if (isSamsung()) {
                !RegexUtils.isEmail(phoneCode)
            } else {
                !RegexUtils.isMobileSimple(phoneCode)
            }
        ) {
            ToastUtils.showDefaultToast(getString(R.string.login_phone_error))
            return false
        }
        if (!mBind.yinsiChecked.isChecked) {
            certificationDialog.confirmConsumer = Consumer {
                mBind.yinsiChecked.isChecked = true
                getCode(2)
            }
            certificationDialog.show()
            return false
        }
        return true
    }

    /**
     * Same input checks as checkInput against the bind-phone field, without the privacy gate.
     */
    fun checkInputByBindPhone(): Boolean {
        val tel = mBind.etThirdLoginPhoneInput.text.toString().trim()
        if (tel.isEmpty()) {
            ToastUtils.showDefaultToast(getString(R.string.login_username_hint))
            return false
        }
        val phoneCode = mBind.etThirdLoginPhoneInput.phoneCode
        if (if (isSamsung()) {
                !RegexUtils.isEmail(phoneCode)
            } else {
                !RegexUtils.isMobileSimple(phoneCode)
            }
        ) {
            ToastUtils.showDefaultToast(getString(R.string.login_phone_error))
            return false
        }
        return true
    }


    /**
     * Identifies the user to analytics when a uid above 0 is stored. It then routes by the
     * tutorial/VIP status: no data leads to MainAc; an unfinished guide leads to TutorialAc;
     * otherwise it sets musicTake and goes to MainAc. Every branch finishes this screen.
     */
    private fun toMain(skip: Boolean = false) {
        scopeLife {
            var result: FinishTutorialBean? = null
            if (LoginManager.getUid() > 0) {
                SensorsDataManager.getInstance().login(LoginManager.getUid().toString())
            }
            val request = RequestRepository.getTutorialOrVipFinish()
            try {
                val baseBean = request
                    .toAwait<BaseBean<FinishTutorialBean>>().tryAwait {
                        logD(it, "toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }
                if (baseBean != null && baseBean.code != 0) {
                    Exception(baseBean.msg).showErrorMsg() //显示错误提示
                }
                result = baseBean?.data

            } catch (e: Throwable) {
                e.showErrorMsg()
            }
            if (result != null) {
                // Stored before the guide check, so it is kept on both the tutorial and the main
                // route.
                LoginManager.vipDialog = result.isFinishVipPop
                if (!result.isFinishGuide) {
                    startActivity<TutorialAc>()
                    finish()
                    return@scopeLife
                }
                LoginManager.musicTake = true
                startActivity<MainAc>()
                finish()
            } else {
                startActivity<MainAc>()
                finish()
            }

        }
    }

    /**
     * Frees the video player's resources and stops the timer if one was set.
     */
    override fun onDestroy() {
        super.onDestroy()
        interval?.stop()
        player?.release()
    }
}
