package net.sydalor.android.event

import com.welredor.android.event.EntryExitAggregatorImpl
import com.welredor.android.event.db.model.EventEntity

// Folds each event, in order, into the running entry/exit aggregations.
internal suspend fun eventAggregation(
    aggregations: EntryExitAggregations,
    events: List<EventEntity>
): EntryExitAggregations =
  events.fold(aggregations) { acc, entity -> EntryExitAggregatorImpl.addEventToAggregations(entity, acc) }
