package com.welredor.android.metrics

/** One measurement the SDK takes of itself: a named value. */
data class Metric(val name: String, val value: Long) {
    companion object {
        /** The number of events processed. */
        fun eventsProcessed(count: Long): Metric = Metric("events_processed", count)

        /** The size of one published event batch, added to the total. */
        fun eventsBatchSizeTotal(size: Int): Metric = Metric("events_batch_size_total", size.toLong())
    }
}
