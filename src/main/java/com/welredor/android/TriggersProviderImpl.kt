package com.welredor.android

import android.util.Log
import arrow.core.Option
import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates

/**
 * Provides the triggers of the query engine's segments: a segment is triggered (entered) while it
 * is activated for at least one third-party data provider, and exited when it no longer is.
 */
class TriggersProviderImpl(private val queryStates: Observable<QueryStates>) {
    /** The ids of the triggered segments, again on each new query states. */
    fun querySegmentsObservable(): Observable<List<String>> = queryStates.map { v(it) }

    companion object {
        /** The ids of the segments of [queryStates] that are triggered, ordered by id. */
        @JvmStatic
        fun v(queryStates: QueryStates): List<String> = queryStates.segments().filter { d(it) }.map { k(it) }

        /**
         * For a pair of (previous, current) QueryStates: the ids of the segments entered since the
         * previous states, and of those exited, each ordered by id.
         */
        @JvmStatic
        fun f(states: Pair<*, *>): Pair<List<String>, List<String>> {
            val previous = v(states.first as QueryStates)
            val current = v(states.second as QueryStates)
            return Pair(current - previous.toSet(), previous - current.toSet())
        }

        /** Whether any segment of [queryStates] is triggered. */
        @JvmStatic
        fun y(queryStates: QueryStates): Boolean = queryStates.segments().any { d(it) }

        /** The id under which [queryState]'s segment is reported. */
        @JvmStatic
        fun k(queryState: QueryState): String = queryState.id

        /** Logs an error of [provider]'s trigger work: [message] tells what failed. */
        @JvmStatic
        fun l(provider: TriggersProviderImpl, message: String, error: Throwable) {
            Log.e("TriggersProvider", message, error)
        }

        /** Whether [queryState]'s segment is triggered: activated for some third-party data provider. */
        @JvmStatic
        fun d(queryState: QueryState): Boolean = queryState.tpdProviders.isNotEmpty()

        /** Pairs [option] with the [configuration] it is read under. */
        @JvmStatic
        fun B(option: Option<*>, configuration: SdkConfiguration): Pair<Option<*>, SdkConfiguration> =
            Pair(option, configuration)
    }
}
