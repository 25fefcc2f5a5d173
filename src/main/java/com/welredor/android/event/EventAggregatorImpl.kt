package com.welredor.android.event

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import kotlinx.coroutines.Job
import net.sydalor.android.event.loadUnprocessedEvents
import net.sydalor.android.event.trackEvents

/** Collects the tracked events from [a] and reports them to [b]; its reports run as children of [c]. */
class EventAggregatorImpl(
    @JvmField val a: EventDao,
    @JvmField val b: DebugActionRecorder,
    @JvmField val c: Job,
) : EventAggregator {
    override val events: Observable<List<EventEntity>>
        get() = loadUnprocessedEvents(true).toObservable()

    override fun aggregate(event: EventEntity): EventEntity {
        val kept = if (event.id == 0L) event.copy(id = a.insert(event).single()) else event.also { a.updateEvents(listOf(it)) }
        trackEvents(listOf(kept))
        return kept
    }
}
