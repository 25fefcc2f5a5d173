package com.welredor.android.metrics

/** One measurement the SDK takes of itself: a named value (durations in seconds). */
data class Metric(val name: String, val value: Double) {
    companion object {
        /** The number of events processed. */
        fun eventsProcessed(count: Long): Metric = Metric("events_processed", count.toDouble())

        /** The size of one published event batch, added to the total. */
        fun eventsBatchSizeTotal(size: Int): Metric = Metric("events_batch_size_total", size.toDouble())

        /** The size of one event batch that got no response, added to the total. */
        fun eventBatchSizeNoResponseTotal(size: Int): Metric =
            Metric("events_batch_size_no_response_total", size.toDouble())

        /** How long the SDK took to initialise, given in milliseconds. */
        fun initialisationTime(timeInMillis: Long): Metric =
            Metric("sdk_initialisation_task_duration_seconds", timeInMillis / 1000.0)

        /** One start of the state-sync engine, counted apart when it is a [reinitialisation]. */
        fun initialisation(reinitialisation: Boolean): Metric =
            Metric(if (reinitialisation) "sdk_reinitialisations_total" else "sdk_initialisations_total", 1.0)

        /** The memory the app's runtime uses, in bytes. */
        /** How long one call of the SDK's API [function] took, given in milliseconds. */
        fun apiCall(function: ApiFunction, timeInMillis: Long): Metric =
            Metric("api_call_${function.name.lowercase()}_duration_seconds", timeInMillis / 1000.0)

        fun memoryUsedBytes(bytes: Long): Metric = Metric("memory_used_bytes", bytes.toDouble())

        /** The size of the stored query states, in bytes. */
        fun queryStateSizeTotalInBytes(bytes: Int): Metric = Metric("query_state_size_total_bytes", bytes.toDouble())
    }
}
