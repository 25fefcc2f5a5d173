package com.welredor.android.event

import com.welredor.android.event.db.EventDao

/** Removes stored events that are no longer wanted. */
class EventPurger(
    val eventDao: EventDao,
)
