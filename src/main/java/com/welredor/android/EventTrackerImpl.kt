package com.welredor.android

import android.util.Log
import arrow.core.Tuple7
import com.welredor.android.event.db.model.EventEntity
import java.util.Date
import net.sydalor.android.tracking.EventTrackerCallback
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.api.model.ClientInfo
import io.reactivex.subjects.PublishSubject
import net.sydalor.android.callbacks3.SdkDispatchFunction
import net.sydalor.android.coroutines.LambdaDispatcher
import net.sydalor.android.tracking.SwitchDispatchFunction
import net.sydalor.android.tracking.TrackedEvent

/** Tracks the SDK's events. */
class EventTrackerImpl {
    /** The events tracked, as they are tracked. */
    val trackedEvents: PublishSubject<TrackedEvent> = PublishSubject.create()

    /** Tracks the event [name], without properties, seen in view [viewId] of the client [clientInfo], now. */
    fun track(name: String, clientInfo: ClientInfo, viewId: String, type: EventType) = track(name, null, clientInfo, viewId, type)

    /** Tracks the event [name] with [properties], seen in view [viewId] of the client [clientInfo], now. */
    fun track(name: String, properties: EventProperties?, clientInfo: ClientInfo, viewId: String, type: EventType) {
        trackedEvents.onNext(TrackedEvent(name, properties, clientInfo, viewId, type, Date()))
    }

    companion object {
        /** Log message of the event [name] with [properties] having been tracked, with the tracking's [result]. */
        @JvmStatic
        fun trackedMessage(name: String, properties: EventProperties, result: Any?): String = "Tracked event $name with properties $properties: $result"

        /** The event [name] of [type] at [time] in view [viewId], with [properties] as its properties. */
        @JvmStatic
        fun trackedEvent(tracker: EventTrackerImpl, type: EventType, name: String, time: Date, viewId: String, extra: Int?, properties: Map<String, String?>): TrackedEvent =
            TrackedEvent(name, EventProperties(properties), ClientInfo(), viewId, type, time)

        /** Runs one step of the tracker's Rx chain: [function] on [value]. */
        @JvmStatic
        fun a(function: LambdaDispatcher, value: Any?): Any? = function.invoke(value)

        @JvmStatic
        fun m(function: SdkDispatchFunction, value: Any?): Any? = function.invoke(value)

        @JvmStatic
        fun f(function: SwitchDispatchFunction, value: Any?): Any? = function.invoke(value)

        @JvmStatic
        fun d(function: SwitchDispatchFunction, value: Any?): Any? = function.invoke(value)

        /** Hands [value] of the tracker's Rx chain to [callback]. */
        @JvmStatic
        fun passToCallback(callback: EventTrackerCallback, value: Any?) {
            callback.invoke(value)
        }

        /** Logs a failure to track an event; the failure is not passed on. */
        @JvmStatic
        fun logTrackFailure(error: Throwable) {
            Log.e("EventTracker", "Failed to track event", error)
        }

        /** Logs a failure of [tracker] to track the event [name] with [properties]; the failure is not passed on. */
        @JvmStatic
        fun logTrackFailure(tracker: EventTrackerImpl, name: String, properties: EventProperties?, error: Throwable) {
            Log.e("EventTracker", "Failed to track event $name with properties $properties", error)
        }

        /** Whether [configuration] asks for segment entry and exit events to be aggregated. */
        @JvmStatic
        fun isEntryExitAggregationEnabled(configuration: SdkConfiguration): Boolean = configuration.isEntryExitAggregationEnabled

        /**
         * The unpublished event row of [values]: user id, name, time, session id, visit id,
         * segments and properties, in that order.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun unpublishedEventEntity(tracker: EventTrackerImpl, values: Tuple7<*, *, *, *, *, *, *>): EventEntity =
            EventEntity(
                userId = values.first as String?,
                name = values.second as String?,
                time = values.third as Date?,
                sessionId = values.fourth as String?,
                visitId = values.fifth as String?,
                segments = values.sixth as List<String>,
                properties = values.seventh as Map<String, Any?>?,
                welredorId = "UNPUBLISHED",
            )
    }
}
