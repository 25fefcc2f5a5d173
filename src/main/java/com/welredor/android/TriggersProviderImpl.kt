package com.welredor.android

import arrow.core.Option
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.internal.Method
import net.sydalor.android.callbacks3.TriggersProviderMapper
import io.reactivex.Observable

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates

/**
 * Provides the triggers of the query engine's segments: a segment is triggered (entered) while it
 * is activated for at least one third-party data provider, and exited when it no longer is.
 * Errors of the triggers' work go to [errorReporter]; [logger] logs. The query states come as [SwitchingFunction]
 * maps them, untyped.
 */
class TriggersProviderImpl(
    queryStates: Observable<Any?>,
    private val configProvider: ConfigProvider,
    @JvmField val errorReporter: ErrorReporter,
    @JvmField val logger: Logger,
) {
    private val queryStates: Observable<QueryStates> = queryStates.map { it as QueryStates }

    /** The ids of the triggered segments, again on each new query states. */
    fun querySegmentsObservable(): Observable<List<String>> = queryStates.map { triggeredSegmentIds(it) }

    /** Hands [callback] the triggered segments' ids, at once and again whenever they change. */
    fun querySegments(callback: Method): TriggerAction =
        subscribe(querySegmentsObservable(), TriggersProviderMapper(2, callback), "querySegments")

    /** Hands [callback] the ids of all the user's cohorts (the query engine's segments), again whenever they change. */
    fun cohorts(callback: Method): TriggerAction =
        subscribe(queryStates.map { states -> states.segments().map { reportedId(it) } }, TriggersProviderMapper(4, callback), "cohorts")

    /** Hands [callback] whether the segment [queryId] is triggered, again whenever that changes. */
    fun triggerAction(queryId: Int, callback: Method): TriggerAction = triggerAction(queryId.toString(), callback)

    /** Hands [callback] whether the segment [query] is triggered, again whenever that changes. */
    fun triggerAction(query: String, callback: Method): TriggerAction =
        subscribe(querySegmentsObservable().map { query in it }, TriggersProviderMapper(3, callback), "triggerAction")

    /** Hands [callback], for each third-party data provider, whether the segment [queryId] is activated for it. */
    fun triggerActionMap(queryId: Int, callback: Method): TriggerAction =
        subscribe(
            queryStates.map { states -> states.activatedQueries().mapValues { (_, ids) -> queryId.toString() in ids } },
            TriggersProviderMapper(3, callback),
            "triggerActionMap",
        )

    /** Hands [callback] the segments activated for the third-party data provider [provider] (its reactions), as numbers. */
    fun queryReactions(provider: String, callback: Method): TriggerAction =
        subscribe(
            queryStates.map { states -> states.activatedQueries()[provider].orEmpty().mapNotNull { it.toIntOrNull() } },
            TriggersProviderMapper(5, callback),
            "queryReactions",
        )

    /** Hands [callback] the cohorts activated for the third-party data provider [provider]. */
    fun cohortActivations(provider: String, callback: Method): TriggerAction =
        subscribe(
            queryStates.map { states -> states.activatedQueries()[provider].orEmpty() },
            TriggersProviderMapper(6, callback),
            "cohortActivations",
        )

    /** Hands each new value of [values] to [handler]; closing the trigger stops it. Errors are logged. */
    private fun <T : Any> subscribe(values: Observable<T>, handler: (Any?) -> Any?, name: String): TriggerAction {
        val disposable = values.distinctUntilChanged().subscribe({ handler(it) }, { reportError(this, "Error in $name", it) })
        return object : TriggerAction {
            override fun close() = disposable.dispose()
        }
    }

    companion object {
        /** The ids of the segments of [queryStates] that are triggered, ordered by id. */
        @JvmStatic
        fun triggeredSegmentIds(queryStates: QueryStates): List<String> = queryStates.segments().filter { isTriggered(it) }.map { reportedId(it) }

        /**
         * For a pair of (previous, current) QueryStates: the ids of the segments entered since the
         * previous states, and of those exited, each ordered by id.
         */
        @JvmStatic
        fun enteredAndExited(states: Pair<*, *>): Pair<List<String>, List<String>> {
            val previous = triggeredSegmentIds(states.first as QueryStates)
            val current = triggeredSegmentIds(states.second as QueryStates)
            return Pair(current - previous.toSet(), previous - current.toSet())
        }

        /** Whether any segment of [queryStates] is triggered. */
        @JvmStatic
        fun anyTriggered(queryStates: QueryStates): Boolean = queryStates.segments().any { isTriggered(it) }

        /** The id under which [queryState]'s segment is reported. */
        @JvmStatic
        fun reportedId(queryState: QueryState): String = queryState.id

        /** Reports an error of [provider]'s trigger work: [message] tells what failed. */
        @JvmStatic
        fun reportError(provider: TriggersProviderImpl, message: String, error: Throwable) {
            provider.errorReporter.report(message, error)
        }

        /** Whether [queryState]'s segment is triggered: activated for some third-party data provider. */
        @JvmStatic
        fun isTriggered(queryState: QueryState): Boolean = queryState.tpdProviders.isNotEmpty()

        /** Hands the triggered segments' ids to [callback]. */
        @JvmStatic
        fun handSegments(callback: Method, segments: List<String>) = callback.invoke(segments)

        /** Hands a trigger's value (whether triggered, or the map of it per provider) to [callback]. */
        @JvmStatic
        fun handTriggerValue(callback: Method, value: Any?) = callback.invoke(value as Any)

        /** Hands the cohorts' ids to [callback]. */
        @JvmStatic
        fun handCohorts(callback: Method, cohorts: List<String>) = callback.invoke(cohorts)

        /** Hands a provider's reactions to [callback]. */
        @JvmStatic
        fun handReactions(callback: Method, reactions: List<*>) = callback.invoke(reactions)

        /** Hands a provider's cohort activations to [callback]. */
        @JvmStatic
        fun handActivations(callback: Method, activations: List<*>) = callback.invoke(activations)

        /**
         * Hands [callback] whether the segment is activated for the provider [provider] in [activations]
         * (each provider's value), when that differs from the last value handed ([handed]).
         */
        @JvmStatic
        fun handActivationChange(provider: String, handed: kotlin.jvm.internal.Ref.BooleanRef, triggers: TriggersProviderImpl, callback: (Any?) -> Any?, activations: Map<*, *>): Any? {
            val activated = activations[provider] == true
            if (activated == handed.element) return Unit
            handed.element = activated
            triggers.logger.d { "Trigger of $provider: $activated" }
            return callback(activated)
        }

        /** Pairs [option] with the [configuration] it is read under. */
        @JvmStatic
        fun withConfiguration(option: Option<*>, configuration: SdkConfiguration): Pair<Option<*>, SdkConfiguration> =
            Pair(option, configuration)
    }
}
