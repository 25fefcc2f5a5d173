package com.welredor.android.config.api.model

/** The SDK configuration fetched from the API. */
data class SdkConfiguration(
    /** How often, in seconds, the query-engine JavaScript is fetched again. */
    val javaScriptRetrievalInSeconds: Long,
)
