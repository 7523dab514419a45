package com.elletor.common.utils.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elletor.common.ext.scope
import com.elletor.common.scope.AndroidScope
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker

/**
 * 间时器 / A timer class that extends Serializable interface.
 *
 * This class provides a way to execute a given block of code repeatedly at a fixed time interval, with the option to specify an initial delay.
 * It also supports starting, stopping, pausing, and resuming the timer.
 *
 * @param end The end value for the timer. If set to -1, the timer will run indefinitely.
 * @param period The time period between successive executions of the timer.
 * @param unit The time unit for the period and delay parameters.
 * @param start The starting value for the timer. Default is 0.
 * @param initialDelay The delay before the first execution of the timer. Default value is equal to the period.
 *
 * @property state The current state of the timer. Can be one of IDLE, ACTIVE, or PAUSE.
 * @property count The current count of the timer.
 */
class Interval(
    var end: Long, private val period: Long,
    private val unit: TimeUnit, private val start: Long = 0L,
    private val initialDelay: Long = period
) : Serializable {
    /**
     * Wall-clock time of the latest tick, or before the first tick one period before it is due;
     * pause() measures the elapsed time from it.
     */
    private var countTime = 0L
    /**
     * Milliseconds passed to launch() on resume. pause() sets it to the time left until the next tick,
     * and reset() sets it to the initial delay converted to milliseconds.
     */
    private var delay = 0L
    private lateinit var ticker: ReceiveChannel<Unit>
    private val receiveList = mutableListOf<(Long) -> Unit>()
    private val finishList = mutableListOf<(Long) -> Unit>()
    /**
     * Moves one step per tick from start toward end. stop(), reset() and reaching end put it back to start.
     */
    var count = start
    var state: IntervalStatus = IntervalStatus.STATE_IDLE
        private set
    /**
     * Held so that stop(), pause(), reset() and the lifecycle observer can cancel the running
     * ticker.
     */
    internal var scope: AndroidScope? = null

    /**
     * Constructor for the Interval class.
     *
     * @param period The time interval between consecutive executions of the runnable block.
     * @param unit The time unit to be used for the period parameter.
     * @param initialDelay The delay before the first execution of the runnable block. Default is the same as the period.
     */
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = period) : this(
        -1,
        period,
        unit,
        0,
        initialDelay
    )

    /**
     * 间时器订阅事件、添加事件/ Registers a callback function to be executed during each interval.
     *
     * This method allows developers to add custom logic that will be executed at each interval.
     * The callback function receives the current count of the interval as its argument.
     *
     * @param block The callback function to be executed during each interval.
     *              It takes a Long parameter representing the current count of the interval.
     * @return The Interval instance on which the callback was registered.
     */
    fun subscribe(block: (Long) -> Unit): Interval {
        // Callbacks run on every tick in registration order. Returning this allows chained calls.
        receiveList.add(block)
        return this
    }

    /**
     * 间时器终止/ Registers a callback function to be executed once when the interval finishes.
     *
     * @param block The callback function to be executed when the interval finishes.
     *              It receives the current count of the interval as its argument.
     * @return The current Interval instance.
     */
    fun finish(block: (Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }


    /**
     * 开始间时器 / Starts the interval timer.
     *
     * If the timer is already active, this function has no effect.
     * If the timer is paused, this function resumes it from where it left off.
     * Otherwise, it initializes the timer and sets its state to ACTIVE, then launches the interval callback.
     */
    fun start() {
        if (state == IntervalStatus.STATE_ACTIVE) {
            return
        }
        // A paused timer continues with its stored delay and count instead of restarting from
        // start.
        if (state == IntervalStatus.STATE_PAUSE) {
            resume()
            return
        }
        state = IntervalStatus.STATE_ACTIVE
        launch()
    }

    /**
     * 停止间时器 / Stops the interval timer.
     *
     * If the state is idle, this function has no effect.
     * Otherwise, it changes the state to idle, cancels the scope, and optionally runs the finish functions.
     * Finally, it resets the count to the start value.
     *
     * @param finishRun Determines whether to run the finish functions when stopping.
     */
    fun stop(finishRun: Boolean = true) {
        if (state == IntervalStatus.STATE_IDLE) {
            return
        }
        // State goes idle before cancelling, so a repeated stop() returns early and finish
        // callbacks run once per stop.
        state = IntervalStatus.STATE_IDLE
        scope?.cancel()
        if (finishRun) {
            finishList.forEach {
                // Finish callbacks see the count that was reached, before it is reset to start.
                it.invoke(count)
            }
        }
        count = start
    }

    /**
     * 切换间时器状态 / Switches the state of the interval timer.
     *
     * This function changes the state of the timer from active to idle or vice versa.
     * When switching to the active state, it starts the timer.
     * When switching from the active state to the idle state, it stops the timer with finishRun set to false.
     */
    fun switch() {
        // A paused timer is left as it is; only the active and idle states toggle.
        when (state) {
            IntervalStatus.STATE_ACTIVE -> {
                // Switching off skips the finish callbacks.
                stop(false)
            }

            IntervalStatus.STATE_IDLE -> {
                start()
            }

            else -> {}

        }
    }


    /**
     * 恢复间时器
     *
     * If the timer is not paused, this function has no effect.
     * Otherwise, it sets the state to active and launches the interval callback with a delay specified by `delay`.
     */
    fun resume() {
        if (state != IntervalStatus.STATE_PAUSE) {
            return
        }
        state = IntervalStatus.STATE_ACTIVE
        launch(delay)
    }


    /**
     * 暂停间时器 / Pauses the interval timer.
     *
     * This method pauses the execution of the interval timer by setting its state to PAUSE and
     * cancelling the associated scope. The time left until the next tick is calculated and stored
     * as the first delay for when the timer is resumed.
     */
    fun pause() {
        if (state != IntervalStatus.STATE_ACTIVE) {
            return
        }
        state = IntervalStatus.STATE_PAUSE
        // Milliseconds left until the next tick, used as the first delay on resume.
        delay = (unit.toMillis(period) - (System.currentTimeMillis() - countTime)).coerceAtLeast(0L)
        scope?.cancel()
    }


    /**
     * 重置间时器 / Resets the interval timer to its initial state.
     *
     * This function resets the count to the start value, cancels any ongoing scope,
     * sets the delay to the initial delay specified during creation, and
     * relaunches the interval if it is currently active.
     */
    fun reset() {
        if (state == IntervalStatus.STATE_IDLE) {
            return
        }
        count = start
        scope?.cancel()
        // When paused, only count and delay change here, so the next resume() waits the full
        // initial delay before the first tick.
        delay = unit.toMillis(this.initialDelay)
        if (state == IntervalStatus.STATE_ACTIVE) launch()
    }

    /**
     * 绑定生命周期 / Binds the interval to a lifecycle.
     *
     * @param lifecycleOwner The lifecycle owner that the interval will be bound to.
     * @param lifeEvent The lifecycle event that will trigger the cancellation of the scope.
     * @return The Interval instance with the lifecycle binding applied.
     */
    fun life(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only the scope is cancelled here; state and count are left unchanged.
                if (lifeEvent == event) {
                    scope?.cancel()
                }
            }
        })
        return this
    }

    /**
     * 启动间时器/ Launches the interval timer.
     *
     * This function is responsible for starting the timer by setting up a ticker that will periodically execute a given block of code.
     * The ticker is created with a fixed delay, meaning that the time between calls will be constant regardless of how long the code takes to execute.
     * The block of code is specified in the `receiveList` property, which contains functions to be called at each iteration.
     *
     * @param delay The delay before the first tick is processed. Defaults to the initial delay set in the constructor.
     */
    private fun launch(delay: Long = unit.toMillis(this.initialDelay)) {
        // The delay is already in milliseconds, as ticker() expects; the period is converted from
        // unit. FIXED_DELAY measures each wait from when the previous tick is taken, so slow
        // callbacks push later ticks back.
        countTime = System.currentTimeMillis() + delay - unit.toMillis(period)
        scope = scope {
            ticker = ticker(unit.toMillis(period), delay, mode = TickerMode.FIXED_DELAY)
            for (i in ticker) {
                // An end below start counts down, otherwise it counts up. Example: start 10, end 0
                // gives 9, 8, … 0; start 0, end 5 gives 1 … 5. An end of -1 means no limit and
                // always counts up.
                if (end != -1L && start > end) {
                    count--
                } else {
                    count++
                }
                countTime = System.currentTimeMillis()
                for (i in receiveList) {
                    i(count)
                }
                @Suppress("SENSELESS_COMPARISON")
                if (end != -1L && count == end) {
                    // Ticking stops only on an exact match with end, and finish callbacks receive
                    // end as the count.
                    state = IntervalStatus.STATE_IDLE
                    scope?.cancel()
                    for (i in finishList) {
                        i(count)
                    }
                    count = start
                }
            }
        }
    }
}
