package com.welredor.android.debug

import android.util.Log
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

/** A tracked event as the debug listeners see it. */
data class EventTracked(val id: Long, val name: String?, val time: Date?, val properties: Map<String, Any?>?) {
    companion object {
        fun from(entity: EventEntity): EventTracked = EventTracked(entity.id, entity.name, entity.time, entity.properties)
    }
}

/** How the publishing of an event ended. */
sealed class PublishOutcome

/** The server accepted the event. */
object Okay : PublishOutcome() {
    override fun toString(): String = "Okay"
}

/** Publishing failed; [httpCode] is null when the failure was not an HTTP response. */
data class Error(val httpCode: Int?, val message: String) : PublishOutcome()

/** A published event and how its publishing ended. */
data class EventPublished(val id: Long, val name: String?, val outcome: PublishOutcome) {
    companion object {
        fun from(entity: EventEntity, outcome: PublishOutcome): EventPublished = EventPublished(entity.id, entity.name, outcome)
    }
}

/** Reports the SDK's event activity to the debug log. */
class DebugActionRecorder {
    fun onCohortsUpdated(cohorts: List<String>) {
        Log.d(TAG, "Cohorts updated: $cohorts")
    }

    /** An ad request of [platform] was targeted with [cohortIds]. */
    fun onAdRequestTargeted(platform: String, cohortIds: List<String>) {
        Log.d(TAG, "$platform ad request targeted with cohorts: $cohortIds")
    }

    fun onEventsTracked(events: List<EventTracked>) {
        events.forEach { Log.d(TAG, "Event tracked: $it") }
    }

    fun onEventsPublished(events: List<EventPublished>) {
        events.forEach { Log.d(TAG, "Event published: $it") }
    }

    private companion object {
        const val TAG = "WelredorDebug"
    }
}
