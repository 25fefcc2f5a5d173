/*
 * Tracks one page view. init sends PageView. pause, resume and updatePercentageViewed move a
 * ScopedTrackerImpl state between Paused and Resumed, keeping the furthest share seen and the
 * accumulated time. close pauses, marks the tracker closed and reports the totals. After
 * startAggregation, each of these changes also launches a coroutine that writes the current state
 * into one stored PageView row, reusing that row's id. The public mutators and that write all
 * synchronize on the tracker.
 */
package com.welredor.android

import android.net.Uri
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.internal.ContextualEventTracker
import com.welredor.android.internal.mediatracker.toEventProperties
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sydalor.android.di.CallbackDispatcher

/**
 * The tracker of the page view [viewId]: tracks "PageView" when made, keeps the view time and the
 * share of the page viewed (the page is in view from the start; [clock] gives milliseconds), and
 * tracks "PageViewed" with them when closed. Once aggregating, the view is kept as one "PageView"
 * event with the aggregator's events, brought up to date on each change.
 */
class PageTrackerImpl(
    private val viewId: ViewId,
    title: String,
    url: Uri?,
    referrer: Uri?,
    properties: EventProperties?,
    private val eventTracker: ContextualEventTracker,
    private val clientContextProvider: ClientContextProvider,
    private val clock: () -> Long,
) : PageTracker {
    private val pageProperties = EventProperties.merge(MediaTracker.PageProperties(title, url, referrer).toEventProperties(), properties)
    private val startTime = clock()
    /**
     * The state starts Resumed at creation time with no share and no time, so the page counts as
     * in view at once. This replaces the tracker's default Paused state.
     */
    private val scoped = ScopedTrackerImpl().apply { state = ScopedTrackerImpl.State.Running.Resumed(0, startTime, 0L) }
    private var closed = false
    private var aggregation: Pair<EventAggregator, CoroutineScope>? = null
    private var aggregate: EventEntity? = null

    init {
        track("PageView")
    }

    override fun track(name: String, properties: EventProperties?) {
        eventTracker.track(name, EventProperties.merge(pageProperties, properties), clientContextProvider.clientInfo(), viewId.s, EventType.CLIENT_SIDE)
    }

    @Synchronized
    override fun pause() {
        val state = scoped.state
        // A second pause, or a pause after close, does nothing, so running time is never added
        // twice.
        if (closed || state !is ScopedTrackerImpl.State.Running.Resumed) return
        // viewedMillis still reads the Resumed state here. For example, resumed at 1000 with 500
        // accumulated and paused at 4000 freezes 3500.
        scoped.state = ScopedTrackerImpl.State.Running.Paused(state.percentageViewed, viewedMillis())
        aggregate()
    }

    @Synchronized
    override fun resume() {
        val state = scoped.state
        if (closed || state !is ScopedTrackerImpl.State.Running.Paused) return
        // Restarts the clock at now and carries the frozen time forward.
        scoped.state = ScopedTrackerImpl.State.Running.Resumed(state.percentageViewed, clock(), state.accumulatedTime)
        aggregate()
    }

    /** The share viewed only grows: scrolling back up keeps the furthest share seen. */
    @Synchronized
    override fun updatePercentageViewed(percentageViewed: Float) {
        if (closed) return
        // The input is a fraction that becomes a whole percent: 0.456 becomes 46, and 1.3 is
        // clamped to 100.
        val percent = (percentageViewed * 100).roundToInt().coerceIn(0, 100)
        scoped.state = when (val state = scoped.state) {
            is ScopedTrackerImpl.State.Running.Paused -> state.copy(percentageViewed = maxOf(percent, state.percentageViewed))
            is ScopedTrackerImpl.State.Running.Resumed -> state.copy(percentageViewed = maxOf(percent, state.percentageViewed))
        }
        aggregate()
    }

    @Synchronized
    override fun close() {
        if (closed) return
        // Pausing first adds the running time, so the totals stay fixed. Setting closed afterwards
        // stops later pause and resume calls.
        pause()
        closed = true
        val onViewed = { percentage: Any?, seconds: Any? ->
            track("PageViewed", EventProperties(mapOf(PERCENTAGE_VIEWED to percentage, SECONDS_VIEWED to seconds)))
        }
        CallbackDispatcher(scoped.state, clock, 9, onViewed)(true)
        aggregate()
    }

    @Synchronized
    override fun startAggregation(eventAggregator: EventAggregator, coroutineScope: CoroutineScope) {
        // A later call replaces the aggregator and scope. The first write happens immediately.
        aggregation = eventAggregator to coroutineScope
        aggregate()
    }

    /** The view time so far, in milliseconds. */
    private fun viewedMillis(): Long = when (val state = scoped.state) {
        is ScopedTrackerImpl.State.Running.Paused -> state.accumulatedTime
        is ScopedTrackerImpl.State.Running.Resumed -> clock() - state.resumedTimeStamp + state.accumulatedTime
    }

    /** Stores the view's event, as it is when the store runs, over its earlier row. */
    private fun aggregate() {
        // Nothing is stored before startAggregation.
        val (aggregator, scope) = aggregation ?: return
        scope.launch {
            // The coroutine may run later and on another thread. It locks the tracker and reads
            // the state as it is at that moment, not as it was at launch.
            synchronized(this@PageTrackerImpl) {
                val state = scoped.state as ScopedTrackerImpl.State.Running
                // seconds_viewed is whole seconds rounded down, so 3500 ms gives 3.
                val values = mapOf(
                    "view_id" to viewId.s,
                    PERCENTAGE_VIEWED to state.percentageViewed,
                    SECONDS_VIEWED to viewedMillis() / 1_000,
                    "closed" to closed,
                )
                // The first write passes id 0. Keeping the returned entity lets later writes pass
                // its id instead.
                aggregate = aggregator.aggregate(
                    EventEntity(
                        id = aggregate?.id ?: 0L,
                        userId = null,
                        name = "PageView",
                        time = Date(startTime),
                        sessionId = null,
                        visitId = null,
                        segments = emptyList(),
                        properties = pageProperties?.properties.orEmpty() + values,
                        welredorId = "UNPUBLISHED",
                    )
                )
            }
        }
    }

    private companion object {
        const val PERCENTAGE_VIEWED = "percentage_viewed"
        const val SECONDS_VIEWED = "seconds_viewed"
    }
}
