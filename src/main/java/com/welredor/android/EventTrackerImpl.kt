package com.welredor.android

import android.util.Log
import arrow.core.Tuple7
import com.welredor.android.event.db.model.EventEntity
import java.util.Date
import net.sydalor.android.tracking.EventTrackerCallback
import com.welredor.android.config.api.model.SdkConfiguration

/** Tracks the SDK's events. */
class EventTrackerImpl {
    companion object {
        /** Hands [value] of the tracker's Rx chain to [callback]. */
        @JvmStatic
        fun k(callback: EventTrackerCallback, value: Any?) {
            callback.invoke(value)
        }

        /** Logs a failure to track an event; the failure is not passed on. */
        @JvmStatic
        fun e(error: Throwable) {
            Log.e("EventTracker", "Failed to track event", error)
        }

        /** Logs a failure of [tracker] to track the event [name] with [properties]; the failure is not passed on. */
        @JvmStatic
        fun h(tracker: EventTrackerImpl, name: String, properties: EventProperties?, error: Throwable) {
            Log.e("EventTracker", "Failed to track event $name with properties $properties", error)
        }

        /** Whether [configuration] asks for segment entry and exit events to be aggregated. */
        @JvmStatic
        fun g(configuration: SdkConfiguration): Boolean = configuration.isEntryExitAggregationEnabled

        /**
         * The unpublished event row of [values]: user id, name, time, session id, visit id,
         * segments and properties, in that order.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(tracker: EventTrackerImpl, values: Tuple7<*, *, *, *, *, *, *>): EventEntity =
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
