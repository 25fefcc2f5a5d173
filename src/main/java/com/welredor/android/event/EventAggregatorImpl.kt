package com.welredor.android.event

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import kotlinx.coroutines.Job
import net.sydalor.android.event.loadUnprocessedEvents
import net.sydalor.android.event.trackEvents

/**
 * Collects the tracked events from [eventDao] and reports them to [debugActionRecorder]; its reports
 * run as children of [parentJob].
 */
class EventAggregatorImpl(
    @JvmField val eventDao: EventDao,
    @JvmField val debugActionRecorder: DebugActionRecorder,
    @JvmField val parentJob: Job,
) : EventAggregator {
    /** The stored events not yet processed, each time they change; each list is reported to [debugActionRecorder] as tracked. */
    override val events: Observable<List<EventEntity>>
        get() = loadUnprocessedEvents(true).toObservable().doOnNext { trackEvents(it) }

    /** Keeps [event] with the stored ones: a new row when it has no id yet, else over its row. */
    override fun aggregate(event: EventEntity): EventEntity =
        if (event.id == 0L) event.copy(id = eventDao.insert(event).single()) else event.also { eventDao.updateEvents(listOf(it)) }
}
