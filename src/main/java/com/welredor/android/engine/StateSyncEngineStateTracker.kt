package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData

/** Keeps the data the state-sync engine last ran with. */
class StateSyncEngineStateTracker {

    /** The user, the segment ids by provider, the lookalike data and the tracked segments. */
    data class Data(
        val userId: String,
        val segments: Map<String, List<String>>,
        val lookalikeData: LookalikeData,
        val trackedSegments: Set<Int>,
    )

    /** The latest data; null until the first update. */
    @Volatile
    var data: Data? = null
        private set

    /** The external state that the state API last gave; null until the first one. */
    @Volatile
    var externalState: String? = null
        private set

    fun updateExternalState(state: String) {
        externalState = state
    }

    fun updateData(
        userId: String,
        segments: Map<String, List<String>>,
        lookalikeData: LookalikeData,
        trackedSegments: Set<Int>,
    ) {
        data = Data(userId, segments, lookalikeData, trackedSegments)
    }
}
