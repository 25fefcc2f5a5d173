package com.welredor.android.debug

/** One action the SDK reports to its debug listeners. */
class DebugAction(val type: Type) {
    enum class Type { EVENT_TRACKED, SEGMENTS_UPDATED, STATE_SYNCED, CONFIG_FETCHED, ERROR }
}
