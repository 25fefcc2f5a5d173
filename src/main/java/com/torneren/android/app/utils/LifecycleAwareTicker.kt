package com.torneren.android.app.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Calls [processFn] every [intervalMilli] ms, with a tick count starting at 0, once [start] has
 * been called. Observing a lifecycle pauses the ticking while the owner is stopped and resumes it
 * when the owner starts again; the tick count carries on where it stopped.
 */
class LifecycleAwareTicker(
    private val intervalMilli: Long,
    private val processFn: (Int) -> Unit,
) : DefaultLifecycleObserver {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var tickerJob: Job? = null
    private var startRequested = false
    private var paused = false
    private var tick = 0

    /** True while the ticker is counting. */
    val isActive: Boolean
        get() = tickerJob?.isActive == true

    @Synchronized
    fun start() {
        startRequested = true
        if (!paused) launchTicker()
    }

    @Synchronized
    override fun onStart(owner: LifecycleOwner) {
        paused = false
        if (startRequested) launchTicker()
    }

    @Synchronized
    override fun onStop(owner: LifecycleOwner) {
        paused = true
        tickerJob?.cancel()
        tickerJob = null
    }

    private fun launchTicker() {
        if (isActive) return
        tickerJob = scope.launch {
            // The first call comes one interval after starting, not at once.
            while (this.isActive) {
                delay(intervalMilli)
                processFn(tick++)
            }
        }
    }
}
