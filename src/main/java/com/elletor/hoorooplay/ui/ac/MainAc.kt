/*
 * Hosts the app's three main tabs in a ViewPager2 that only the bottom navigation bar can move,
 * and routes pageType and subPageType extras, from open, from new intents and from Umeng
 * notification clicks, to one of those tabs. initView fixes the start-up order: the fragment list
 * is filled before the adapter is attached and before initIntent indexes into it. Two app-wide
 * LiveData are observed forever: one switches to the music tab, the other shows a VIP dialog that
 * can play an unlock animation. Both observers are removed at ON_DESTROY. When a watch connects
 * over BLE, it is sent the user's daily targets and uid. Sport records from the watch are sent to
 * the server, and a finished result can raise a congratulation dialog.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.elletor.ble.ext.concatAll
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.GameReportBean
import com.elletor.common.bean.SportGameRecordItemBean
import com.elletor.common.ble.BleCommander
import com.elletor.common.ble.OnBleConnectListener
import com.elletor.common.ble.OnSportDataListener
import com.elletor.common.constant.LiveConstant
import com.elletor.common.constant.PlanConstants
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.gone
import com.elletor.common.ext.getDp
import com.elletor.common.ext.isHuawei
import com.elletor.common.ext.logE
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.toByteBig
import com.elletor.common.ext.toFastJson
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.intent.withArguments
import com.elletor.common.utils.sensorsdata.SensorsDataContanst
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.BuildConfig
import com.elletor.hoorooplay.databinding.AcMainBinding
import com.elletor.hoorooplay.ui.fm.MainFm
import com.elletor.hoorooplay.ui.fm.MusicFm
import com.elletor.hoorooplay.ui.fm.VipFm
import com.elletor.hoorooplay.ui.model.MainVm
import com.elletor.hoorooplay.utils.UmengPushClickImpl
import com.elletor.hoorooplay.utils.WebViewUtils
import com.elletor.hoorooplay.widget.CongratulationDia
import com.elletor.hoorooplay.widget.dia.VipGetTipsDialog
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.center.blurview.ShapeBlurView
import rxhttp.BaseRxHttp
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * The generic arguments fix the view model and view binding types; mBind, used throughout, comes
 * from BaseActivity.
 */
class MainAc : BaseActivity<MainVm, AcMainBinding>() {
    /**
     * These three are assigned only in initFragments, so reading them before initView runs throws.
     */
    private lateinit var mainFm: MainFm
    private lateinit var musicFm: MusicFm
    private lateinit var vipFm: VipFm
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    var firstTime: Long = 0
    companion object {
        /**
         * The defaults select the home tab; for example, open(ctx, "1", "5") stores "5" as
         * MusicFm's typeId and selects tab 1. A context that is not an Activity cannot start an
         * activity without the new-task flag.
         */
        fun open(context: Context, pageType: String? = "0", subPageType: String? = "0") {
            val bundle = arrayOf("pageType" to pageType, "subPageType" to subPageType)
            val intent = Intent(context, MainAc::class.java)
            if (bundle.isNotEmpty()) {
                intent.withArguments(*bundle)
            }
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        setTitle("首页容器")
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * Order matters: fragments must exist before the adapter and initIntent use them, and initBle
     * registers listeners that later post to this activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        PayCommander.getInstance().initLogin(this)
        mNotificationClick.onCreate(this,intent)
        initFragments()
        initPay()
        questPer()
        initBle()
        initActivice()
        mBind.apply {
            // Swiping is disabled, so only the navigation listener changes pages. A limit of 3
            // keeps all three tabs attached once created.
            viewPager.isUserInputEnabled = false
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = pageAda
            // Each tab change rebuilds the blur with the same fixed settings, then jumps to the
            // page without a scroll animation.
            bottomNavigationViewLinear.setNavigationChangeListener { view, position ->
                blurview.refreshView(
                    ShapeBlurView.build(this@MainAc)
                        .setBlurMode(0)
                        .setCornerRadius(40.getDp())
                        .setOverlayColor(Color.parseColor("#2BFFFFFF"))
                )
                viewPager.setCurrentItem(position, false)
            }
        }
        // Any emitted value, true or false, selects tab 1; runCatching swallows any exception
        // thrown while doing so.
        LiveConstants.mainJumpMusic?.let { liveData ->
            val observer = Observer<Boolean> {
                runCatching {
                    mBind.bottomNavigationViewLinear.setCurrentActiveItem(1)
                }
            }
            liveData.observeForever(observer)
            // the forever observer is dropped once the activity is destroyed
            runMian {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        liveData.removeObserver(observer)
                    }
                })
            }
        }
        // The launch intent is applied once here; later intents arrive through onNewIntent.
        intent?.let { initIntent(it) }
        // Each emission builds and shows a new VipGetTipsDialog. Its acknowledge action plays the
        // unlock animation only when fromPageToVip equals "曲库".
        LiveConstants.showVipDia?.let { liveData ->
            val observer = Observer<Boolean> {
                runCatching {
                    VipGetTipsDialog(this).apply {
                        ivKnowAction = {
                            if (LiveConstants.fromPageToVip == "曲库"){
                                // The marker is reset before playback, so a later dialog opened
                                // from another page does not play the animation again.
                                LiveConstants.fromPageToVip = ""
                                // The asset is decoded asynchronously. The background and player
                                // are shown only on success; onError leaves them hidden.
                                SVGAParser(this@MainAc).decodeFromAssets("vip_unlock.svga", object:
                                    SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoEntity) {
                                        mBind.svgaBg.visible()
                                        mBind.svgaIv.visible()
                                        mBind.svgaIv.setVideoItem(videoItem)
                                        mBind.svgaIv.startAnimation()
                                    }
                                    override fun onError() {
                                    }

                                })
                                // When playback finishes, clear releases the loaded frames and
                                // both views are hidden again, so the overlay covers the screen
                                // only while the animation runs.
                                mBind.svgaIv.setCallback(object : SVGACallback{
                                    override fun onFinished() {
                                        mBind.svgaIv.clear()
                                        mBind.svgaBg.gone()
                                        mBind.svgaIv.gone()
                                    }
                                    override fun onPause() {

                                    }

                                    override fun onRepeat() {

                                    }

                                    override fun onStep(frame: Int, percentage: Double) {

                                    }

                                })
                            }
                        }
                    }.show()
                }
            }
            liveData.observeForever(observer)
            runMian {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        liveData.removeObserver(observer)
                    }
                })
            }
        }
    }
    /**
     * Fetches the user's account background. It also reruns after the Huawei order-history check
     * completes.
     */
    private fun initActivice() {
        RequestRepository.getUserAccountBackground()
    }

    override fun onResume() {
        super.onResume()
        // On Huawei devices every resume checks past orders, and the callback refreshes the
        // account data.
        if (isHuawei()){
            PayCommander.getInstance().checkHisOrder(this){
                initActivice()
            }
        }
    }

    private fun initPay() {
        PayCommander.getInstance().registerLife(this)
        // The installed version code is passed so the update check can compare it.
        PayCommander.getInstance().checkUpData(BuildConfig.VERSION_CODE,this)
    }
    private fun questPer() {
        // The flag is set as soon as the request is issued, not when it is answered, so later
        // launches skip the request whatever the user chose.
        if (!SaveUtils.isNotificationPermission){
            XXPermissions.with(this)
                .permission(Permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback{
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        // The result is reported with allGranted, so a partial grant is recorded
                        // as false.
                        SensorsDataManager.getInstance().permission_authorization("通知",allGranted,"启动")
                    }
                })
            SaveUtils.isNotificationPermission = true
        }
    }
    override fun onBackPressed() {
        // Worked example: a toast at 10000 ms followed by a press at 12500 ms gives 2500, which is
        // under 3000, so the activity exits. A press at 14000 ms instead gives 4000, which shows
        // the toast again and resets firstTime.
        if (System.currentTimeMillis()-firstTime < 3000){
            super.onBackPressed()
        }else{
            firstTime = System.currentTimeMillis()
            showToast("再按一次退出程序")
        }
    }
    private fun initFragments() {
        // After recreation the adapter brings back its saved fragments under the tags "f0".."f2",
        // so those instances are reused here and the list matches what is on screen.
        mainFm = supportFragmentManager.findFragmentByTag("f0") as? MainFm ?: MainFm()
        musicFm = supportFragmentManager.findFragmentByTag("f1") as? MusicFm ?: MusicFm()
        vipFm = supportFragmentManager.findFragmentByTag("f2") as? VipFm ?: VipFm()
        // Insertion order fixes the tab indices (0 home, 1 music, 2 VIP) that initIntent's casts
        // depend on.
        fragments.add(mainFm)
        fragments.add(musicFm)
        fragments.add(vipFm)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * This list is the adapter's only source of pages; it stays empty until initFragments fills
     * it.
     */
    private val fragments: MutableList<Fragment> by lazy { mutableListOf() }
    private val pageAda by lazy {
        object : FragmentStateAdapter(this@MainAc) {
            override fun getItemCount(): Int = fragments.size
            /**
             * The adapter returns the stored instance instead of creating a new one, so initIntent
             * and the pager work on the same fragment objects.
             */
            override fun createFragment(position: Int) = fragments[position]

        }
    }

    private fun initBle(){
        BleCommander.getInstance().registerLife(this)
        BleCommander.getInstance()
            .addConnectListener(object:OnBleConnectListener{
                override fun connectState(connect: Boolean) {
                    // The static flag limits the binding-result report to the first connection
                    // callback in the process; later callbacks only update watchConnect.
                    if(!SensorsDataContanst.appStartIsUpLoad){
                        SensorsDataContanst.appStartIsUpLoad = true
                        SensorsDataManager.getInstance().smartwatch_binding_result(if (connect)"已绑定" else "未绑定","启动")
                    }
                    SensorsDataContanst.watchConnect = connect
                    if (connect){
                        // Kotlin's toByteArray encodes with UTF-8, so a uid of 12345 becomes 5
                        // bytes.
                        val tokenByteArray = LoginManager.getUid().toString().toByteArray()
                        var dailyMove = LoginManager.getUserInfo()?.dailyMove
                        var dailyFitness = LoginManager.getUserInfo()?.dailyFitness
                        // A stored target of 0 falls back to 200 for movement and 60 for fitness.
                        // If there is no user info, both values stay null and nothing is sent.
                        if(dailyMove == 0){dailyMove = 200}
                        if(dailyFitness == 0){dailyFitness = 60}
                        LoginManager.getUid().toString().logE("手机发送的token")
                        // packet: 0x21, payload length, dailyMove (4 bytes), dailyFitness (4 bytes), uid bytes
                        dailyMove?.toByteBig(4)?.let { moveBytes ->
                            dailyFitness?.toByteBig(4)?.let { fitnessBytes ->
                                BleCommander.getInstance().sendData(byteArrayOf(
                                    0x21.toByte()).concatAll((tokenByteArray.size + 8).toByteBig(1), moveBytes, fitnessBytes, tokenByteArray))
                            }
                        }
                    }
                }
            },this)
        BleCommander.getInstance().addSportDataListener(object :OnSportDataListener{
            // Every record is reported, and its calorie cost is posted even when reportSportData
            // rejects the record.
            override fun SportData(sportData: SportGameRecordItemBean) {
                reportSportData(sportData)
                LiveConstant.currentCalorieCost.postValue(sportData.calorieCost)
            }
        },this)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun reportSportData(sportData: SportGameRecordItemBean) {
        sportData.toFastJson().logE("运动数据")
        // Only records lasting 1 to 1800 seconds are sent; a 0-second or 2400-second record is
        // logged and dropped.
        if (sportData.playSecond <= 0 || sportData.playSecond > 1800) {
            "运动时间有问题 ${sportData.playSecond}".logE()
            return
        }
        scopeLife {
            // A missing game info sends gid 0. The plan fields are read at call time, before they
            // are cleared below.
            RequestRepository.gameReport(
                LoginManager.getGameInfo()?.gid ?: 0,
                sportData.calorieCost,
                sportData.playSecond,
                PlanConstants.planId,
                PlanConstants.index,
                sportData.beatMap,
                sportData.beatNum,
                PlanConstants.courseId
            ).toAwait<GameReportBean>(BaseRxHttp.wrapBaseDataParse(typeOf<GameReportBean>().javaType))
                .tryAwait { }?.let {
                // Only finished results are published. The dialog is attached to
                // PlanConstants.context rather than to this activity, and any failure while
                // showing it is swallowed.
                if (it.finishOrNot) {
                    LiveConstant.gameReportBean.postValue(it)
                    if (it.finishOrNot&& PlanConstants.context!=null){
                        runCatching {
                            this@MainAc.runOnUiThread {
                                CongratulationDia(PlanConstants.context!!).apply {
                                    setData(it)
                                }.show()
                            }
                        }
                    }
                }
            }
            // The plan fields are cleared after the request returns, whether or not it succeeded,
            // so the next record is not tied to the same plan step.
            PlanConstants.planId = null
            PlanConstants.index = null
        }
    }

    /**
     * Chooses an action from after_open: go_app opens the app process, go_activity starts a class
     * named in the message, and go_url opens a web view. Any other value does nothing.
     */
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val data = msg.raw.toString()
            // Messages with an empty raw payload are ignored before any routing.
            if (TextUtils.isEmpty(data)) return
            if (msg.after_open == "go_app") {
                //开启另一个进程的某个界面
                UmengPushClickImpl.launchAppProcess(this@MainAc, msg.extra)
            } else if (msg.after_open == "go_activity") {
                try {
                    val intent = Intent()
                    // Each extra is copied as a string. An unknown class name or a start failure
                    // is caught and only printed.
                    intent.setClassName(applicationContext, msg.activity)
                    for ((key, value) in msg.extra) {
                        intent.putExtra(key, value)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.after_open == "go_url") {
                WebViewUtils.launch(this@MainAc,msg.url)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Notification handling runs before tab routing, so a notification intent that carries
        // pageType gets both.
        mNotificationClick.onNewIntent(intent)
        initIntent(intent)
    }

    /**
     * A null or unrecognised pageType changes nothing. For "1" or "2", subPageType (empty when
     * missing) is stored on the fragment first. If that tab is already showing, jumpType is called
     * directly; otherwise the tab is only selected.
     */
    fun initIntent(intent: Intent) {
        val pageType = intent.getStringExtra("pageType")
        val subPageType = intent.getStringExtra("subPageType")
        when (pageType) {
            "0" -> {
                mBind.bottomNavigationViewLinear.setCurrentActiveItem(0)
            }
            "1" -> {
                (fragments[1] as MusicFm).typeId = subPageType ?: ""
                if (mBind.bottomNavigationViewLinear.currentActiveItemPosition == 1) {
                    (fragments[1] as MusicFm).jumpType()
                } else {
                    mBind.bottomNavigationViewLinear.setCurrentActiveItem(1)
                }
            }
            "2" -> {
                (fragments[2] as VipFm).typeId = subPageType ?: ""
                if (mBind.bottomNavigationViewLinear.currentActiveItemPosition == 2) {
                    (fragments[2] as VipFm).jumpType()
                } else {
                    mBind.bottomNavigationViewLinear.setCurrentActiveItem(2)
                }
            }
        }
    }
}
