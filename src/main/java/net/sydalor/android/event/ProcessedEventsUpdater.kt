/*
 * Mode 0 saves a batch of processed events through handler.eventDao and writes a verbose log
 * entry; any other mode logs the given Throwable as an error. Every call returns Unit.
 */
package net.sydalor.android.event

import com.welredor.android.event.ProcessedEventHandlerImpl
import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.logging.LogMessageSupplier
import net.sydalor.android.messages.EventListMessage

/** Mode 0 stores processed events except edge-only ones; any other mode logs an error. */
class ProcessedEventsUpdater(
    @JvmField val handler: ProcessedEventHandlerImpl,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val events = input as List<EventEntity>
                events
                    .filter { it.welredorId != "EDGE_ONLY" }
                    .let { handler.eventDao.updateEvents(it) }
                // The log message is built from the full list, including events left out by the
                // EDGE_ONLY filter.
                val message = EventListMessage(events, 18)
                handler.logger.v { message() as String }
            }
            else -> {
                handler.logger.e(input as Throwable, LogMessageSupplier(29))
            }
        }
        return Unit
    }
}
