package com.welredor.android.event

import arrow.core.Tuple4
import com.welredor.android.engine.EngineEventTracker
import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.QuerySegmentsProvider
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import net.sydalor.android.event.enrichMetaProperties
import net.sydalor.android.event.eventProcessor
import net.sydalor.android.event.onlyNewEventFilter

/**
 * Gives new events their user, session and cohorts ([contextualCohortsProvider] gives the
 * contextual cohorts); [processingEventIds] holds the ids of the events being processed and
 * [processedEventsSubject] emits the processed events.
 */
class EventProcessor(@JvmField val contextualCohortsProvider: ContextualCohortsProvider) {
    @JvmField
    val processingEventIds: MutableSet<Long> = LinkedHashSet()

    @JvmField
    val processedEventsSubject: PublishSubject<List<EventEntity>> = PublishSubject.create()

    /** The processed events, as [processedEventsSubject] emits them. */
    val processedEvents: Observable<List<EventEntity>> get() = processedEventsSubject.hide()

    /**
     * Processes each list of new events of [upstream]: those not already in progress are stamped
     * with the user, session and segments of the latest query run of [segmentsProvider], handed to
     * the engine through [tracker] on the engine's scheduler, then emitted on [processedEventsSubject] and downstream.
     */
    fun processEvents(
        upstream: Observable<List<EventEntity>>,
        tracker: EngineEventTracker,
        scheduler: EngineScheduler,
        segmentsProvider: QuerySegmentsProvider,
    ): Observable<List<EventEntity>> =
        upstream
            .map { onlyNewEventFilter(it) }
            .filter { it.isNotEmpty() }
            .concatMapSingle { events ->
                segmentsProvider.querySegmentsObservable().firstOrError().map { (session, segments) ->
                    enrichMetaProperties(Tuple4(events, session.userId, session.sessionId, segments))
                }
            }
            .observeOn(scheduler.engineScheduler())
            .doOnNext { events ->
                tracker.trackEvents(events.map { it.mapToEvent() })
                eventProcessor(events)
            }
}

/** The cohorts the current content puts the user in. */
interface ContextualCohortsProvider {
    fun contextualCohorts(): Flow<List<String>>
}
