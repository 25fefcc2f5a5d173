package net.sydalor.android.event

import com.welredor.android.debug.EventTracked
import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.db.model.EventEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal fun EventAggregatorImpl.loadUnprocessedEvents(it: Boolean) = eventDao.unprocessedEvents()

// Reports the events to the debug recorder on a separate scope, without blocking the caller.
internal fun EventAggregatorImpl.trackEvents(events: List<EventEntity>?) {
  // Unconfined starts the report on the calling thread; SupervisorJob keeps a failure from
  // cancelling sibling jobs.
  CoroutineScope(Dispatchers.Unconfined + SupervisorJob(parentJob)).launch {
    // Null events throw here, inside the coroutine, not in the caller.
    debugActionRecorder.onEventsTracked(events!!.map { EventTracked.from(it) })
  }
}

/**
 * The functions above as one object for the event pipeline: [kind] 0 loads the unprocessed events,
 * any other kind reports the events it is given.
 */
class AggregatorInvoker(private val aggregator: EventAggregatorImpl, private val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? = when (kind) {
    0 -> aggregator.loadUnprocessedEvents(input as Boolean)
    else -> aggregator.trackEvents(input as List<EventEntity>?)
  }
}
