package com.welredor.android.thirdparty

import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.EventDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import net.sydalor.android.dispatch6.EventProcessorCallback
import net.sydalor.android.dispatch6.ThirdPartySegmentsMapper
import net.sydalor.android.identity.DispatchingConsumer
import net.sydalor.android.thirdparty.ThirdPartyDataCallback
import net.sydalor.android.thirdparty.ThirdPartyEventCallback

/**
 * Turns third-party segments into "ThirdPartySegments" events and stores them; [lastSegments] holds
 * the segments last handed on to be persisted, with the user id they belong to.
 */
class ThirdPartyDataEventProcessorImpl(
    @JvmField val eventDao: EventDao,
    @JvmField val clientContextProvider: ClientContextProvider,
    @JvmField val errorReporter: ErrorReporter,
) {
    @JvmField
    val lastSegments: BehaviorSubject<Pair<String, List<String>>> = BehaviorSubject.create()

    /** Stores one event per data provider of [segments] for [user], the table kept to [eventLimit]; emits the row ids. */
    @Suppress("UNCHECKED_CAST")
    fun track(segments: Map<String, List<String>>, user: UserIdAndSessionId, eventLimit: Int?): Single<List<Long>> =
        ThirdPartySegmentsMapper(this, segments, 1)(Pair(user, eventLimit)) as Single<List<Long>>

    /**
     * Hands each third-party data of [data] (data provider to segments), with the user of [users],
     * to [lastSegments] and stores it as events, kept to the configuration's events cache size; a failure is
     * reported.
     */
    @Suppress("UNCHECKED_CAST")
    fun process(data: Observable<Map<String, *>>, users: Observable<UserIdAndSessionId>, configuration: Observable<SdkConfiguration>): Completable {
        val persisted = DispatchingConsumer(ThirdPartyDataCallback { EventProcessorCallback(this, 0)(it) }, 27)
        val failed = DispatchingConsumer(ThirdPartyEventCallback { EventProcessorCallback(this, 1)(it) }, 28)
        return data.withLatestFrom(users, configuration) { segments, user, config -> Triple(segments as Map<String, List<String>>, user, config) }
            .concatMapCompletable { (segments, user, config) ->
                persisted.accept(user.userId to segments.values.flatten())
                track(segments, user, config.eventsCacheSizeLimit).doOnError(failed).ignoreElement().onErrorComplete()
            }
    }

    companion object
}
