package com.welredor.android.event

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.api.EventsApi
import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the stored events in batches and records what the server answered for each: [a]
 * sends them, [b] stores them, [c] handles network errors, [d] tracks the batch metrics, [e] logs,
 * [g] reports to the debug listeners on [h].
 */
class EventPublisher(
    @JvmField val a: EventsApi,
    @JvmField val b: EventDao,
    @JvmField val c: NetworkErrorHandler,
    @JvmField val d: MetricTracker,
    @JvmField val e: Logger,
    @JvmField val g: DebugActionRecorder,
    @JvmField val h: CoroutineScope,
) {
    /** [b] under its declared name. */
    val eventDao: EventDao get() = b

    /** [e] under its declared name. */
    val logger: Logger get() = e
}
