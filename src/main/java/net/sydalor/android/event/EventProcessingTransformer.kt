/*
 * Wraps the processor's processEvents call as an RxJava ObservableTransformer, so a stream of
 * event batches can be applied with compose while the tracker, scheduler and segments provider are
 * passed through unchanged.
 */
package net.sydalor.android.event

import com.welredor.android.engine.EngineEventTracker
import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.QuerySegmentsProvider
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.ObservableTransformer

internal fun EventProcessor.eventProcessingTransformer(
    tracker: EngineEventTracker,
    scheduler: EngineScheduler,
    segmentsProvider: QuerySegmentsProvider
): ObservableTransformer<List<EventEntity>, List<EventEntity>> =
    ObservableTransformer<List<EventEntity>, List<EventEntity>> { upstream ->
      this.processEvents(upstream, tracker, scheduler, segmentsProvider)
    }
