package com.welredor.android.metrics

/**
 * Figures of the SDK's own run: how long its start took and its query-language work took (ms),
 * the event and segment counts reported with them, and the SDK's [state].
 */
data class SdkMetrics(
    val initialisationDurationMillis: Long?,
    val queryLanguageMillis: Long?,
    val eventCount: Int?,
    val segmentCount: Int?,
    val state: SdkState?,
)
