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
    /** How long, in seconds, a session lasts. */
    val sessionLengthInSeconds: Int,
    /** How long, in seconds, an event waits for its geo and ISP enrichment. */
    val geoIspEnrichmentWaitInSeconds: Long,
    /** How long, in seconds, an event's enrichment may take before it is given up. */
    val enrichmentTimeout: Long,
    /** The most events published in one batch. */
    val eventsBatchSizeLimit: Int,
    /** How long, in seconds, publishing waits for more events before it sends a batch. */
    val eventDebounceInSeconds: Int,
    /** The most events kept in the local cache. */
    val eventsCacheSizeLimit: Int,
    /** The most metrics sent in one request. */
    val metricBatchSizeLimit: Int,
    /** The most third-party data usages kept in the local cache. */
    val tpdUsageCacheSizeLimit: Int,
    /** The third-party data sources whose usage is never reported. */
    val tpdReportingExclusions: List<String>,
)
