/*
 * A RecyclerView that shows one item at a time and advances by itself on a timer. setLayoutManager
 * attaches a PagerSnapHelper and posts a self-reposting runnable on the main-thread handler, which
 * smooth-scrolls to currentPosition + 1 every timeInterval ms. When scrolling settles, the scroll
 * listener updates currentPosition and reports the snapped view through selectionAction, so the
 * next tick starts from there. start and pause post and remove that runnable, using runnableAdded
 * to track whether it is queued. In infinite mode, a touch down pauses and a touch up resumes, and
 * a full data change restarts the countdown; detaching pauses and remembers whether to resume on
 * reattach.
 */
package com.elletor.hoorooplay.widget.looper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.elletor.hoorooplay.R

class SmAutoRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Called with the adapter position and the snapped view, only when scrolling settles on a
     * position different from currentPosition.
     */
    var selectionAction: ((Int, View) -> Unit)? = null

    /**
     * 当前选中的位置
     */
    var currentPosition = -1


    /**
     * Created on first use; setLayoutManager attaches it, and the idle-state listener asks it for
     * the centred view.
     */
    private val mSnapHelper: PagerSnapHelper by lazy {
        PagerSnapHelper()
    }

    /**
     * 自动滚动的间隔时间
     */
    private var timeInterval: Long = 2000

    // 设置定时器 自动滚动
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built in setLayoutManager and null until then, so start and pause do nothing before a layout
     * manager is set.
     */
    private var autoPlayRunnable: Runnable? = null
    /**
     * True while the runnable is queued; each tick reposts itself, so this stays true until pause
     * removes it.
     */
    private var runnableAdded = false
    /**
     * Set on detach to whether auto-play was running, so onAttachedToWindow restarts it only in
     * that case.
     */
    private var resumeOnAttach = false

    /**
     * Gates the touch pause and resume, the pause in setAdapter and the restart on data change;
     * auto-play itself starts in either mode.
     */
    private var infinite = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SmHoorooAutoRecyclerView)
        timeInterval = array.getInt(R.styleable.SmHoorooAutoRecyclerView_sm_hooroo_auto_timeInterval, timeInterval.toInt()).toLong()
        infinite = array.getBoolean(R.styleable.SmHoorooAutoRecyclerView_sm_hooroo_infinite, infinite)
        array.recycle()
        // 添加滚动监听(滚完以停止后会调用一次 监听停止)
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = mSnapHelper.findSnapView(layoutManager)
                    // If getPosition throws, or no view is snapped, position falls back to 0; the
                    // null-view case is filtered below and leaves currentPosition unchanged.
                    val position = snapView?.let { kotlin.runCatching { layoutManager?.getPosition(snapView) }.getOrNull() } ?: 0
                    // For example, dragging slightly and settling back on item 3 while
                    // currentPosition is 3 fires nothing.
                    if (currentPosition != position) {
                        if (snapView != null) {
                            currentPosition = position
                            selectionAction?.invoke(position, snapView)
                        }
                    }
                }
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (infinite) {

            // 取消自动滚动
            pause()
        }

        // 数据变化时重新开始自动滚动
        adapter?.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (infinite) {
                    // 取消自动滚动
                    pause()
                    // 重新开始自动滚动
                    start()
                }
            }
        })
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        mSnapHelper.attachToRecyclerView(this)

        // Captures this call's layout manager; the null check below uses it rather than the view's
        // current one.
        autoPlayRunnable = Runnable {
            // 加载下一页
            layout ?: return@Runnable
            if (layout.itemCount != 0) {
                // 下一页下标
                val position = currentPosition + 1
                smoothScrollToPosition(position)
            }
            // Reposts even when the adapter is empty, so the timer keeps running until pause
            // removes it.
            handler.postDelayed(autoPlayRunnable!!, timeInterval)
        }
        handler.postDelayed(autoPlayRunnable!!, timeInterval)
        runnableAdded = true
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The event goes to super first, so children and scrolling still receive it; its result is
        // returned unchanged.
        val dispatchResult = super.dispatchTouchEvent(ev)
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (infinite) {
                    // 取消自动滚动
                    pause()
                }
            }

            // Only ACTION_UP resumes; ACTION_CANCEL falls through without calling start.
            MotionEvent.ACTION_UP -> {
                if (infinite) {
                    start()
                }
            }
        }
        return dispatchResult
    }


    /**
     * 开始自动滚动
     */
    fun start() {
        // Posts with a full delay; if already posted, or no layout manager has been set yet,
        // nothing happens.
        if (!runnableAdded && autoPlayRunnable != null) {
            handler.postDelayed(autoPlayRunnable!!, timeInterval)
            runnableAdded = true
        }
    }

    /**
     * 停止自动滚动
     */
    fun pause() {
        if (runnableAdded && autoPlayRunnable != null) {
            handler.removeCallbacks(autoPlayRunnable!!)
            runnableAdded = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Recorded before pause, because pause resets runnableAdded to false.
        resumeOnAttach = runnableAdded
        pause()
        super.onDetachedFromWindow()
    }

    fun setTimeInterval(timeInterval: Long) {
        // Applies from the next posting; a tick already queued keeps its old delay.
        this.timeInterval = timeInterval
    }

    fun setInfinite(infinite: Boolean) {
        // Does not pause or start by itself; only later touches, setAdapter calls and data changes
        // read it.
        this.infinite = infinite
    }
}
