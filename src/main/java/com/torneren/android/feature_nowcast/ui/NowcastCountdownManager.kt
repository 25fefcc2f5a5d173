package com.torneren.android.feature_nowcast.ui

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.torneren.android.app.R
import com.torneren.android.app.utils.LifecycleAwareTicker
import net.sydalor.android.references.EventHandlerAdapter

/**
 * Counts the [secondsUntilLive] down in [view], once a second while [owner] is started, and calls
 * [onFinished] when it reaches zero.
 */
class NowcastCountdownManager(
    private val owner: LifecycleOwner,
    private val view: TextView,
    private val secondsUntilLive: Int,
    private val onFinished: () -> Unit,
) {
    private val tick = EventHandlerAdapter(1, this, NowcastCountdownManager::class.java, "onCountdownTick", "onCountdownTick(I)V", 0, 13)
    private val ticker = LifecycleAwareTicker(intervalMilli = 1000L, processFn = { tick(it) })
    private var finished = false

    fun start() {
        show(secondsUntilLive)
        owner.lifecycle.addObserver(ticker)
        ticker.start()
    }

    /** Tick [tick] (from 0) of the ticker's thread: the view shows the seconds left, on the main thread. */
    fun onCountdownTick(tick: Int) {
        val left = secondsUntilLive - tick - 1
        view.post {
            if (left > 0) {
                show(left)
            } else if (!finished) {
                finished = true
                ticker.onStop(owner)
                owner.lifecycle.removeObserver(ticker)
                onFinished()
            }
        }
    }

    private fun show(seconds: Int) {
        view.text = view.context.getString(R.string.nowcast_countdown, seconds / 60, seconds % 60)
    }
}
