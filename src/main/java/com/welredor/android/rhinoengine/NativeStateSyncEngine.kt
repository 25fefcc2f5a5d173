package com.welredor.android.rhinoengine

import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import com.welredor.android.event.db.model.EventEntity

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
}
