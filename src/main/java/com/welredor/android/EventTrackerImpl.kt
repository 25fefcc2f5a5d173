package com.welredor.android

import android.util.Log
import com.welredor.android.config.api.model.SdkConfiguration

/** Tracks the SDK's events. */
class EventTrackerImpl {
    companion object {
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
    }
}
