package com.welredor.android.event

import com.welredor.android.metrics.MetricTracker

/** Publishes the stored events in batches, tracking the batch metrics with [d]. */
class EventPublisher(val d: MetricTracker)
