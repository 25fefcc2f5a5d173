package com.welredor.android.event

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.db.EventDao
import kotlinx.coroutines.Job

/** Collects the tracked events from [a] and reports them to [b]; its reports run as children of [c]. */
class EventAggregatorImpl(
    @JvmField val a: EventDao,
    @JvmField val b: DebugActionRecorder,
    @JvmField val c: Job,
)
