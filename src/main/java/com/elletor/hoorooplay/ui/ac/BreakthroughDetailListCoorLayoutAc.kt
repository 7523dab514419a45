/*
 * Shows the levels of one challenge in a collapsing-header list and launches a level's game when
 * it is tapped. open() passes the challenge extras, which the bundle-delegated properties read
 * back. initView sets up the header, tracking, list and click handling, and every onResume reloads
 * the detail through getData. A tap on a status-1 level is remembered in clickBean. A later
 * getData that finds the same game at status 3 plays the unlock animation once.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BreakDetailBean
import com.elletor.common.bean.SuperBreak
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.logE
import com.elletor.common.ext.observeForever
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.ext.visible
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.BarUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.startActivity
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.ada.BreakthroughAdapter
import com.elletor.hoorooplay.databinding.AcBreakthroughDetailListCoorLayoutBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.widget.AppAdDialog
import com.template.image.load
import org.json.JSONObject
import kotlin.math.abs

/**
 * 闯关详情
 */
class BreakthroughDetailListCoorLayoutAc :
    BaseActivity<LoginVm, AcBreakthroughDetailListCoorLayoutBinding>(),ScreenAutoTracker {
    companion object {
        /**
         * Each key string passed below is the same as the name of one bundle-delegated property of
         * this activity, and titleShow has no default, so callers must always supply it.
         */
        fun open(
            context: Context,
            breakId: String = "0",
            titleShow: String,
            referrer_page_name: String = "曲库",
            referrer_page_button: String = "",
            challenge_type: String = ""
        ) {
            context.startActivity<BreakthroughDetailListCoorLayoutAc>(
                "breakId" to breakId,
                "referrer_page_name" to referrer_page_name,
                "referrer_page_button" to referrer_page_button,
                "challenge_type" to challenge_type,
                "titleShow" to titleShow
            )
        }
    }

    /**
     * Must hold a numeric string, because getData converts it with toLong before requesting the
     * challenge detail.
     */
    var breakId: String by bundle(defValue = "0")

    var titleShow: String by bundle(defValue = "")
    var referrer_page_name: String by bundle(defValue = "")

    var challenge_type: String by bundle(defValue = "")
    var referrer_page_button: String by bundle(defValue = "")

    var parentTop = 0

    /**
     * Starts empty and is filled only by getData through setList, so the list stays blank until
     * the first request returns data.
     */
    val ad: BreakthroughAdapter by lazy {
        BreakthroughAdapter(arrayListOf())
    }
    var linearLayoutManager: LinearLayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        setTitle("闯关详情")
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read once and used both for the collapsed header height and for the collapse threshold
        // in the offset listener, so the two stay consistent.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // Deferred with post so the height change is applied after the view is attached, making
        // ivTop3 as tall as the status bar plus a 44dp toolbar.
        mBind.ivTop3.post {
            val layoutParams = mBind.ivTop3.layoutParams
            layoutParams.height = statusBarHeight + 44.dp.toInt()
            mBind.ivTop3.layoutParams = layoutParams
        }
        // Fires the detail-show tracking event once per initView, using the extras as they arrived
        // from open().
        SensorsDataManager.getInstance().level_challenge_detail_show(
            challenge_type,
            breakId,
            titleShow,
            referrer_page_name,
            referrer_page_button
        )
        // Refreshes without the loading dialog whenever the account data changes while logged in,
        // so status changes from elsewhere show up silently.
        LoginManager.userAccountLive?.observeForever<UserAccountBean>(this) {
            if (LoginManager.isLogin()) {
                getData(false)
            }
        }
        mBind.collapsingToolbarLayout.title = titleShow
        linearLayoutManager = LinearLayoutManager(this)
        mBind.rvContentList.layoutManager = linearLayoutManager
        mBind.rvContentList.adapter = ad
        // Swap the header images once the app bar is collapsed below the toolbar
        mBind.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            logE("${260.dp}", "test")
            // verticalOffset is 0 when fully expanded and grows negative while collapsing, hence
            // abs. For example, if 260.dp is 520, 44.dp is 88 and the status bar is 48, the
            // threshold is 384, so ivTop3 replaces ivTop1 from an offset of -384 onward.
            if (abs(verticalOffset) >= 260.dp - statusBarHeight - 44.dp) {
                mBind.ivTop3.visible()
                mBind.ivTop1.gone()
            } else {
                mBind.ivTop3.gone()
                mBind.ivTop1.visible()
            }
        }
        // Only levels with status 1 or 3 can be opened; any other status shows a toast instead.
        ad.setNvOnItemClickListener { adapter, view, i ->
            ad.getItem(i)?.let { click ->
                if (click.breakStatus == 3 || click.breakStatus == 1) {
                    // Only status-1 taps are remembered, so the unlock check in getData runs only
                    // for a level that was not yet at status 3.
                    if (click.breakStatus == 1) clickBean = click
                    click.game?.let {
                        SaveUtils.trigger_scene = "闯关详情"
                        // The eighth argument is 1 when the game does not need VIP, or when it
                        // does and lockState is 1, and 2 otherwise. current_level_status is true
                        // only for status 3.
                        GameRankingUtils.openGame(
                            this,
                            it.gid,
                            false,
                            it,
                            it.keyboard,
                            null,
                            null,
                            if (it.needVip != 1) 1 else if (it.lockState == 1) 1 else 2,
                            null,
                            1,
                            false,
                            "闯关详情列表",
                            it.needVip == 1,
                            "闯关",
                            is_challenge_active = true,
                            beats_type = it.musicType,
                            challenge_id = breakId,
                            challenge_name = titleShow,
                            current_level_status = click.breakStatus == 3,
                            challenge_level_index = it.breakIndex
                        )
                    }
                } else {
                    ToastUtils.showDefaultToast("请先完成前置曲目")
                }
            }
        }
        // The right toolbar icon acts as the back button.
        mBind.toolbarRightIv.onClick {
            onBackPressed()
        }
    }

    /**
     * Set by item clicks and cleared in getData once the matching game reaches status 3, so it
     * links a tap to a later refresh.
     */
    var clickBean: SuperBreak? = null
    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from a launched game, which is when a newly
        // reached status 3 can trigger the unlock animation.
        getData()
    }

    /**
     * showLoading decides whether the loading dialog wraps the request; the account observer
     * passes false.
     */
    fun getData(showLoading: Boolean = true) {
        scopeLife {
            if (showLoading) showLoad()
            val data =
                RequestRepository.getMainBreakDetail(breakId.toLong())
                    .toBaseDataBeanWithDialog<BreakDetailBean>()
            if (data != null) {
                mBind.ivTop1.load(data.detailImage)
                // Example: statuses [3,2,1,3,0] give left [2,1,0] and right [3,3]. Sorting left
                // ascending and appending right yields [0,1,2,3,3]; the stable sort keeps server
                // order among equal statuses.
                val leftList = data.breakGameList.filter { it.breakStatus != 3 }
                val rightList = data.breakGameList.filter { it.breakStatus == 3 }
                val sortedLeftList = leftList.sortedWith { o1, o2 ->
                    o1.breakStatus.compareTo(o2.breakStatus)
                }
                // The server name replaces the titleShow value set in initView.
                mBind.collapsingToolbarLayout.title = data.name
                val list = arrayListOf<SuperBreak>()
                list.addAll(sortedLeftList)
                list.addAll(rightList)
                ad.setList(list)
                // clickBean is matched by game gid, not by id, and the unlock animation plays only
                // when that entry now has status 3. clickBean is cleared when the animation plays,
                // so later refreshes do not play it again.
                clickBean?.let { click ->
                    val find = list.find {
                        it.game?.gid == click.game?.gid
                    }
                    logE(
                        "clickBean++++" + (find != null && find.id == click.id),
                        "clickBean"
                    )
                    find?.let {
                        logE(
                            "clickBean++++click.breakStatus" + click.breakStatus + "++" + find.breakStatus,
                            "clickBean"
                        )
                        if (it.breakStatus == 3) {
                            clickBean = null
                            playAnimation()
                        }
                    }
                }

            }
            if (showLoading) hideLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Decoding from assets completes in a callback, so the views become visible only once the SVGA
     * file has parsed. If parsing fails, onError does nothing and the views stay hidden.
     */
    fun playAnimation() {
        val parser = SVGAParser(this)
        parser.decodeFromAssets("break_unlock.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mBind.svgaIv.visible()
                mBind.svgaBg.visible()
                mBind.svgaIv.setVideoItem(videoItem)
                mBind.svgaIv.startAnimation()
            }

            override fun onError() {

            }

        })
        // Set right away, before decoding finishes. When playback ends, it clears the player and
        // hides both the animation and its background.
        mBind.svgaIv.setCallback(object : SVGACallback {
            override fun onFinished() {
                mBind.svgaIv.clear()
                mBind.svgaBg.gone()
                mBind.svgaIv.gone()
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onPause() {

            }
        })
    }

    override fun getScreenUrl(): String {
        return this.javaClass.name
    }

    /**
     * Reports the same fixed title as onCreate and the class name as the screen name, matching
     * getScreenUrl.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "闯关详情")
            put("\$screen_name", this@BreakthroughDetailListCoorLayoutAc.javaClass.name)
        }
    }

    @Deprecated("已移至AppLifecycleCallbacks操作")
    fun processPopList() {
        // Shows one AppAdDialog for every popList entry whose popType is 9 and whose popTarget
        // equals this breakId, each given the activity's current title.
        if (SaveUtils.popList.isNotEmpty()) {
            SaveUtils.popList.forEach { popDataBean ->
                if (popDataBean.popType == 9 && popDataBean.popTarget == breakId) {
                    val adDialog = AppAdDialog(this)
                    adDialog.setDate(popDataBean, title.toString())
                    adDialog.show()
                }
            }
        }
    }

}
