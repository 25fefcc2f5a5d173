package com.welredor.android.config.api.model

/** The SDK configuration fetched from the API. */
data class SdkConfiguration(
    /** How often, in seconds, the query-engine JavaScript is fetched again. */
    val javaScriptRetrievalInSeconds: Long,
    /** The memory trim levels (ComponentCallbacks2.TRIM_MEMORY_*) at which the SDK frees memory. */
    val trimMemoryLevels: List<Int>,
    /** Whether the SDK starts right away rather than waiting to be started. */
    val immediateStart: Boolean,
)
