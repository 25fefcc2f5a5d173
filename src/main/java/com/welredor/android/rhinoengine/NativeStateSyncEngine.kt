package com.welredor.android.rhinoengine

import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.engine.model.LookalikeData

/**
 * The state-sync engine that runs the query engine's script: [e] records its calls when call
 * tracking is on, [g] writes their arguments as JSON and [s] is the event history it runs on.
 */
class NativeStateSyncEngine(
    val e: StateSyncCallTracker?,
    val g: Gson,
    val s: List<EventEntity>,
) {
    /** The engine's state (its values by name) after each run of its script, latest first to subscribers. */
    @JvmField
    val k: BehaviorSubject<Map<String, Any?>> = BehaviorSubject.create()

    /** The JSON writer of the tracked call arguments. */
    val i_2: Gson
        get() = g

    companion object {
        /** The entries of [map] whose keys are in [keys]. */
        @JvmStatic
        fun d(map: Map<String, String>, keys: Set<String>): Map<String, String> = map.filterKeys { it in keys }

        /** The lookalike cohorts of [lookalikeData], or null without any. */
        @JvmStatic
        fun a(lookalikeData: LookalikeData?): List<String>? = lookalikeData?.cohorts
    }
}
