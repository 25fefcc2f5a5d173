package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger
import javax.inject.Inject

/** Stores the events the state-sync engine has processed. */
interface ProcessedEventHandler

/** Stores the processed events in [eventDao]; [logger] logs what it stores. */
class ProcessedEventHandlerImpl @Inject constructor(@JvmField val logger: Logger, @JvmField val eventDao: EventDao) : ProcessedEventHandler
