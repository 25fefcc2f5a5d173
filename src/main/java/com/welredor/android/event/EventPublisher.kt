package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger

/** Publishes the stored events and records what the server answered for each. */
class EventPublisher(
    val eventDao: EventDao,
    val logger: Logger,
)
