package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow

/**
 * Gives new events their user, session and cohorts ([d] gives the contextual cohorts); [f] holds
 * the ids of the events being processed and [g] emits the processed events.
 */
class EventProcessor(@JvmField val d: ContextualCohortsProvider) {
    @JvmField
    val f: MutableSet<Long> = LinkedHashSet()

    @JvmField
    val g: PublishSubject<List<EventEntity>> = PublishSubject.create()

    /** The processed events, as [g] emits them. */
    val processedEvents: Observable<List<EventEntity>> get() = g.hide()
}

/** The cohorts the current content puts the user in. */
interface ContextualCohortsProvider {
    fun contextualCohorts(): Flow<List<String>>
}
