/*
 * Runs a ticking loop on a background coroutine that calls onTickAction once every delayMs. With
 * no repetitions the count rises from 0 until stop(); with repetitions it falls to 1 and then
 * ends. start() cancels any earlier run before it creates the job that new launches use.
 */
package com.torneren.android.app.utils

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class CountdownHelper(private val repetitions: Int? = null, var delayMs: Long = 1000, val onTickAction: (count: Int) -> Unit) : CoroutineScope {

    /**
     * The getter is read on each access, so launches use the job made by the latest start(). Ticks
     * run on Dispatchers.Default, not the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    private lateinit var job: CompletableJob
    private var remaining: Int = 0
    var isStarted: Boolean = false
        private set

    fun start() {
        Timber.tag(LOG_TAG)
        Timber.v("start")
        stop()

        job = Job()
        isStarted = true

        if (repetitions == null) {
            remaining = 0
            this.launch {
                runCountdown()
            }
        } else {
            remaining = repetitions
            this.launch {
                runRepeatedCountdown()
            }
        }
    }

    fun stop() {
        Timber.tag(LOG_TAG)
        Timber.v("stop")
        // job is only set once start() has run, so the isStarted check keeps this from touching an
        // uninitialized job.
        if (isStarted) job.cancel()
        isStarted = false
    }

    private suspend fun runCountdown() {
        Timber.tag(LOG_TAG)
        Timber.v("run()")
        while (job.isActive) {
            onTickAction.invoke(remaining)
            delay(delayMs)
            // Without repetitions the count goes up on every tick
            remaining++
        }
    }

    private suspend fun runRepeatedCountdown() {
        Timber.tag(LOG_TAG)
        Timber.v("run()")
        // For example, repetitions = 3 gives ticks 3, 2 and 1, while zero or a negative value
        // gives none. isStarted stays true after the loop ends, until stop() is called.
        while (job.isActive && remaining > 0) {
            onTickAction.invoke(remaining)
            delay(delayMs)
            remaining--
        }
    }
}
