package com.welredor.android.config.api.model

/** The SDK configuration fetched from the API; a value the API leaves out takes its default. */
data class SdkConfiguration(
    /** The key the configuration was fetched for. */
    val key: String,
    /** Whether the SDK runs at all; a disabled SDK drops the calls made to it. */
    val enabled: Boolean = true,
    /** Whether the cached events are trimmed to [eventsCacheSizeLimit] when the SDK starts. */
    val featureFlagLimitEventsOnStartup: Boolean = false,
    /** How often, in seconds, the query-engine JavaScript is fetched again. */
    val javaScriptRetrievalInSeconds: Long = 86_400L,
    /** The memory trim levels (ComponentCallbacks2.TRIM_MEMORY_*) at which the SDK frees memory. */
    val trimMemoryLevels: List<Int> = emptyList(),
    /** Whether the SDK starts right away rather than waiting to be started. */
    val immediateStart: Boolean = true,
    /** Whether a segment's entry and exit events are aggregated rather than sent one by one. */
    val isEntryExitAggregationEnabled: Boolean = false,
    /** Whether engagement events are sent while content plays on a connected TV. */
    val ctvEngagementEnabled: Boolean = false,
    /** The interval, in seconds, between connected-TV engagement events. */
    val ctvEngagementEventSeconds: Long = 60L,
    /** Whether engagement events are sent while the app is in use. */
    val engagementEnabled: Boolean = false,
    /** The interval, in seconds, between engagement events. */
    val engagementEventSeconds: Long = 60L,
    /** How long, in seconds, a session lasts. */
    val sessionLengthInSeconds: Int = 1_800,
    /** How long, in seconds, an event waits for its geo and ISP enrichment. */
    val geoIspEnrichmentWaitInSeconds: Long = 5L,
    /** How long, in seconds, an event's enrichment may take before it is given up. */
    val enrichmentTimeout: Long = 5L,
    /** The most events published in one batch. */
    val eventsBatchSizeLimit: Int = 100,
    /** How long, in seconds, publishing waits for more events before it sends a batch. */
    val eventDebounceInSeconds: Int = 5,
    /** The most events kept in the local cache. */
    val eventsCacheSizeLimit: Int = 1_000,
    /** The most metrics sent in one request. */
    val metricBatchSizeLimit: Int = 100,
    /** The most third-party data usages kept in the local cache. */
    val tpdUsageCacheSizeLimit: Int = 100,
    /** The third-party data sources whose usage is never reported. */
    val tpdReportingExclusions: List<String> = emptyList(),
    /** Which contextual features are on. */
    val contextualSettings: Contextual = Contextual(false, false),
) {
    /** [contextualSettings] under the name its readers use. */
    val contextual: Contextual get() = contextualSettings

    /** Whether events are enriched with contextual information, and whether it feeds segmentation. */
    data class Contextual(val enrichmentEnabled: Boolean, val segmentationEnabled: Boolean)
}
