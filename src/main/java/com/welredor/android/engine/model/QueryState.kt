package com.welredor.android.engine.model

/** The state of one query of the state-sync engine: whether it defines a segment, and its result. */
data class QueryState(
    val isSegment: Boolean,
    val result: Any?,
) {
    /** Whether the user is in the segment: true only for a segment query whose result is true. */
    fun segmentResult(): Boolean = isSegment && result == true
}
