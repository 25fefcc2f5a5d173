package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker

/**
 * Publishes the stored events in batches and records what the server answered for each; [d]
 * tracks the batch metrics.
 */
class EventPublisher(
    val d: MetricTracker,
    val eventDao: EventDao,
    val logger: Logger,
)
