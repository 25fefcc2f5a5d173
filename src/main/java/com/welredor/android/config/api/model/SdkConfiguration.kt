package com.welredor.android.config.api.model

/** The SDK configuration fetched from the API. */
data class SdkConfiguration(
    /** How often, in seconds, the query-engine JavaScript is fetched again. */
    val javaScriptRetrievalInSeconds: Long,
    /** The memory trim levels (ComponentCallbacks2.TRIM_MEMORY_*) at which the SDK frees memory. */
    val trimMemoryLevels: List<Int>,
    /** Whether the SDK starts right away rather than waiting to be started. */
    val immediateStart: Boolean,
    /** Whether a segment's entry and exit events are aggregated rather than sent one by one. */
    val isEntryExitAggregationEnabled: Boolean,
    /** Whether engagement events are sent while content plays on a connected TV. */
    val ctvEngagementEnabled: Boolean,
    /** The interval, in seconds, between connected-TV engagement events. */
    val ctvEngagementEventSeconds: Long,
    /** Whether engagement events are sent while the app is in use. */
    val engagementEnabled: Boolean,
    /** The interval, in seconds, between engagement events. */
    val engagementEventSeconds: Long,
    /** The most events kept in the local cache. */
    val eventsCacheSizeLimit: Int,
    /** How long, in seconds, an event waits for its enrichment before it is stored without it. */
    val enrichmentTimeout: Long,
)
