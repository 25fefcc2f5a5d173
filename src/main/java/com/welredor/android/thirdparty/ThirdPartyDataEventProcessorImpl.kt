package com.welredor.android.thirdparty

import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.EventDao
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import net.sydalor.android.dispatch6.ThirdPartySegmentsMapper

/**
 * Turns third-party segments into "ThirdPartySegments" events and stores them; [g] holds the
 * segments last persisted, with the user id they belong to.
 */
class ThirdPartyDataEventProcessorImpl(
    @JvmField val a: EventDao,
    @JvmField val c: ClientContextProvider,
    @JvmField val e: ErrorReporter,
) {
    @JvmField
    val g: BehaviorSubject<Pair<String, List<String>>> = BehaviorSubject.create()

    /** Stores one event per data provider of [segments] for [user], the table kept to [eventLimit]; emits the row ids. */
    @Suppress("UNCHECKED_CAST")
    fun track(segments: Map<String, List<String>>, user: UserIdAndSessionId, eventLimit: Int?): Single<List<Long>> =
        ThirdPartySegmentsMapper(this, segments, 1)(Pair(user, eventLimit)) as Single<List<Long>>

    companion object
}
