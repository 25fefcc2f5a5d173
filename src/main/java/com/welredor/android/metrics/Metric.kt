package com.welredor.android.metrics

/** One measurement the SDK reports: its name and value. */
data class Metric(
    val name: String,
    val value: Long,
) {
    companion object {
        /** How long the SDK took to initialise, in milliseconds. */
        fun initialisationTime(timeInMillis: Long): Metric = Metric("initialisation_time", timeInMillis)
    }
}
