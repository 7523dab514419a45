/*
 * Lists the songs unlocked by the tutorial, whose rows carry videos, and autoplays the video of
 * the row that sits in a band around the middle of the screen. On start it reports tutorial
 * completion, sets the music flag when the server confirms it, and then loads the unlocked list
 * into the adapter. Scroll events pass the first and last visible positions to a
 * ScrollCalculatorHelper, which calls the adapter's playVideo. Lifecycle hooks pause, resume and
 * release the shared TutorialPlayerManager, and a main-looper Handler can replay a scroll state
 * after 200 ms, with each new request replacing the pending one.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.PersistableBundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.GameListBean
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.intent.startActivity
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.serialize.getMainHandler
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.TutorialMusicLibAdapter
import com.elletor.hoorooplay.databinding.AcTutorialNextBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.utils.ScrollCalculatorHelper
import com.elletor.hoorooplay.utils.TutorialPlayerManager

class TutorialNextAc : BaseActivity<LoginVm,AcTutorialNextBinding>() {
    /**
     * Starts empty and is filled by setList only after the unlock request returns a non-empty
     * list.
     */
    val ad by lazy { TutorialMusicLibAdapter(arrayListOf()) }

    var linearLayoutManager: LinearLayoutManager? = null
    //可见的第一个
    var firstVisibleItem: Int = 0
    //可见的最后一个
    var lastVisibleItem: Int = 0

    //滚动
    var scrollCalculatorHelper: ScrollCalculatorHelper? = null
    /**
     * Passed to playVideo on every play callback and reset to false by each onScrolled call.
     */
    var isRefresh = false

    /**
     * 全屏播放buff
     */
    var mFull: Boolean = false

    companion object {
        fun open(context: Context) {
            context.startActivity<TutorialNextAc>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        setTitle("新手解锁曲目")
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        linearLayoutManager = LinearLayoutManager(this)
        mBind.rvMusic.layoutManager = linearLayoutManager
        mBind.rvMusic.adapter = ad
        scopeLife {
            //刷新一下是否解锁
            val bean = RequestRepository.reportTutorialOrVipFinish(1).
                            toBaseDataBeanWithDialog<BaseResultBean>()

            // A null or failed result leaves LoginManager.musicTake unchanged.
            if(bean?.result == true){
                LoginManager.musicTake = true
            }
            val data = RequestRepository.getUnlockMusic().
                            toBaseDataBeanWithDialog<MutableList<GameListBean>>()

            // On a null or empty list the adapter stays empty and isProgressVideo stays false, so
            // onResume never resumes a player.
            if (!data.isNullOrEmpty()){
                ad.setList(data)
                isProgressVideo = true
            }
        }
        // The play band is measured from screen centre: on a 2000 px screen, where getDp gives 540
        // for 180 and 360 for 120, the band runs from 460 to 1360.
        val videoTop: Int = (ScreenUtil.getScreenHeight() / 2 - 180.getDp()).toInt()
        val videoBottom: Int = (ScreenUtil.getScreenHeight() / 2 + 120.getDp()).toInt()
        // The callback force-unwraps layout and view, so the helper must pass non-null values.
        scrollCalculatorHelper = ScrollCalculatorHelper(R.id.videoView, videoTop, videoBottom) { layout, view ->
            //播放关键代码
            ad.playVideo(layout!!, view!!, isRefresh)
        }
        mBind.rvMusic.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //值保护
                if (isFirst) {
                    // Only the first state change reads fresh positions and runs an initial
                    // onScroll pass. isFirst is shared with the handler path, so whichever runs
                    // first does this pass once.
                    linearLayoutManager?.let {
                        firstVisibleItem = it.findFirstVisibleItemPosition()
                        lastVisibleItem = it.findLastVisibleItemPosition()
                    }
                    // The count is last minus first, so first 2 and last 4 give 2, even though
                    // three rows are visible.
                    scrollCalculatorHelper!!.onScroll(
                        mBind.rvMusic,
                        firstVisibleItem,
                        lastVisibleItem,
                        lastVisibleItem - firstVisibleItem
                    )
                    isFirst = false
                }
                // Every state change is forwarded after the optional first pass.
                scrollCalculatorHelper!!.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isRefresh = false
                // Positions are re-read on each scroll delta so the helper sees the current
                // window.
                linearLayoutManager?.let {
                    firstVisibleItem =
                        it.findFirstVisibleItemPosition()
                }
                linearLayoutManager?.let {
                    lastVisibleItem =
                        it.findLastVisibleItemPosition()
                }
                logD(firstVisibleItem.toString(), "playVideo+++++++++firstVisibleItem")
                logD(lastVisibleItem.toString(), "playVideo+++++++++lastVisibleItem")
                // While mFull is true, scrolling does not pick a new item to play.
                if (!mFull) {
                    scrollCalculatorHelper!!.onScroll(
                        recyclerView,
                        firstVisibleItem,
                        lastVisibleItem,
                        lastVisibleItem - firstVisibleItem
                    )
                }
            }
        })

        // Records the click, opens MainAc, sets the break-pop flag and closes this screen, which
        // is the only exit since Back is swallowed.
        mBind.ivTake.onClick {
            SensorsDataManager.getInstance()
                .button_click("新手解锁曲目", "收下")
            MainAc.open(this@TutorialNextAc)
            LoginManager.setBreakPop(true)
            finish()
        }
    }

    var isProgressVideo = false

    var isFirst: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        TutorialPlayerManager.getInstance().releaseAll()
    }

    /**
     * Back is consumed by returning true without calling super, while every other key returns
     * false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {//返回键
                true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause flag is set before the players are paused.
        TutorialPlayerManager.getInstance().isPause = true
        TutorialPlayerManager.getInstance().pauseAllPlayer()
    }

    override fun onResume() {
        super.onResume()
        TutorialPlayerManager.getInstance().isPause = false
        // Players resume only once a non-empty list has loaded.
        if (isProgressVideo) {
            TutorialPlayerManager.getInstance().resumePlayer()
        }
    }

    private val PROGRESS_VIDEO = 2
    private val PROGRESS_RELEASE_VIDEO = 3
    private val PROGRESS_VIDEO_TIME_OUT = 200L


    /**
     * Messages are handled on the main looper because the callback reads the layout manager and
     * the RecyclerView.
     */
    private val handler: Handler by lazy {
        val handlerThread = HandlerThread("SensorForegroundService")//创建HandlerThread，内部会初始化一个新的线程
        handlerThread.start()
        // 消息在主线程处理
        Handler(getMainHandler().looper) {
            when {
                it.what == PROGRESS_RELEASE_VIDEO ->{
                }
                it.what == PROGRESS_VIDEO -> {
                    if (isFirst) {
                        linearLayoutManager?.let {
                            firstVisibleItem = it.findFirstVisibleItemPosition()
                            lastVisibleItem = it.findLastVisibleItemPosition()
                        }
                        scrollCalculatorHelper!!.onScroll(
                            mBind.rvMusic,
                            firstVisibleItem,
                            lastVisibleItem,
                            lastVisibleItem - firstVisibleItem
                        )
                        isFirst = false
                    }
                    // obj holds the Int boxed by sendProgressVideo, and toString().toInt() turns
                    // it back into the scroll state.
                    scrollCalculatorHelper!!.onScrollStateChanged(mBind.rvMusic, it.obj.toString().toInt())
                }

            }
            true
        }
    }

    /**
     * 发送视频播放状态
     */
    @Synchronized
    fun sendProgressVideo(newState: Int) {
        // Drops any pending state so only the latest one is delivered, 200 ms after the last call.
        // Calls at 0 ms and 150 ms deliver only the second, at 350 ms.
        cancelProgressVideo()
        val msg = Message.obtain()
        msg.what = PROGRESS_VIDEO
        msg.obj = newState
        handler.sendMessageDelayed(
            msg,
            PROGRESS_VIDEO_TIME_OUT
        )
    }

    /**
     * 取消视频播放状态
     */
    @Synchronized
    fun cancelProgressVideo() {
        // Removes only PROGRESS_VIDEO messages and leaves others queued.
        handler.removeMessages(PROGRESS_VIDEO)
    }

}
