package net.sydalor.android.event

import arrow.core.Tuple4
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.db.model.EventEntity
import kotlinx.coroutines.rx2.asObservable

internal fun EventProcessor.eventProcessor(
    events: List<EventEntity>
) {
  processedEventsSubject.onNext(events)
}

/**
 * Returns only the events whose ids are not already known, and records the ids of all incoming events.
 */
internal fun EventProcessor.onlyNewEventFilter(
    incomingEvents: List<EventEntity>
): List<EventEntity> {
  // Checking and recording under one lock keeps two concurrent batches with the same id from both
  // passing.
  return synchronized(processingEventIds) {
    val newEvents = incomingEvents.filter { !processingEventIds.contains(it.id) }
    processingEventIds.addAll(incomingEvents.map { it.id })
    newEvents
  }
}

/**
 * Releases the ids of the events and stamps each event with the given ids and the given cohorts
 * plus the current contextual cohorts.
 */
internal fun EventProcessor.enrichMetaProperties(
    tuple: Tuple4<List<EventEntity>?, String, String, List<String>>
) : List<EventEntity> {
  val (events, userId, sessionId, cohorts) = tuple
  synchronized(processingEventIds) {
    // Frees the ids so later events with them pass the filter again. Null events throw here.
    processingEventIds.removeAll(events!!.map { it.id })
  }
  // Takes the first emission, or an empty list, and blocks the calling thread.
  val contextualCohorts = contextualCohortsProvider.contextualCohorts()
      .asObservable()
      .first(emptyList())
      .blockingGet()
  // Cohorts [a] plus contextual [a, b] gives [a, a, b], so duplicates are kept.
  val allCohorts = cohorts + contextualCohorts!!

  return events!!.map { entity ->
    entity.copy(
        userId = userId,
        sessionId = sessionId,
        segments = allCohorts
    )
  }
}

/**
 * The functions above as one object for the event pipeline: [kind] 0 emits the events, 1 keeps the
 * new ones, any other kind stamps them with the user, session and cohorts of the tuple.
 */
class EventProcessorFunction(private val processor: EventProcessor, private val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? = when (kind) {
    0 -> processor.eventProcessor(input as List<EventEntity>)
    1 -> processor.onlyNewEventFilter(input as List<EventEntity>)
    else -> processor.enrichMetaProperties(input as Tuple4<List<EventEntity>?, String, String, List<String>>)
  }
}
