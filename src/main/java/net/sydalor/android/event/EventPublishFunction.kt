/*
 * Publishes stored events in batches by chaining three instances of this class, each with a
 * different mode but the same publisher and publishingEvents set. The default mode reads
 * unpublished events from publisher.eventDao, passes each emission through two MappingAdapter
 * steps, and hands the resulting events-and-configuration pair to mode 0. Mode 0 splits the events
 * into batches and runs mode 1 on each batch that passes the filter. Mode 1 turns a batch into
 * request bodies, calls trackEvents, and sends success or failure to PublishResultHandler
 * instances.
 */
package net.sydalor.android.event

import com.welredor.android.common.log
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.api.model.TrackEventBody
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import net.sydalor.android.developer.DeveloperMessageFunction
import net.sydalor.android.logging.LogMessageSupplier
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.tracking.TrackEventsCallback

/**
 * Publishing steps selected by [mode]: 0 splits events into batches, 1 publishes one batch,
 * any other value loads the unpublished events and hands them to mode 0.
 */
class EventPublishFunction(
    @JvmField val publisher: EventPublisher,
    @JvmField val publishingEvents: LinkedHashSet<Any?>,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            val (events, configuration) = input as Pair<List<EventEntity>, SdkConfiguration>
            // chunked splits by eventsBatchSizeLimit, so 250 events with a limit of 100 give
            // batches of 100, 100 and 50; a limit of zero or less makes chunked throw.
            val batches = Flowable.fromIterable(events.chunked(configuration.eventsBatchSizeLimit))
            val batchFilter = EventBatchFunction(16)
            val logged = batches
                .filter { batchFilter(it) as Boolean }
                .log(publisher.logger, "Attempting to publish events")
            val batchPublisher = EventPublishFunction(publisher, publishingEvents, 1)
            // ignoreElements drops the per-batch results, so mode 0 returns a Completable, which
            // is the type the default mode casts it to.
            logged.flatMap { batchPublisher(it) as Flowable<Any> }.ignoreElements()
        }
        1 -> {
            val events = input as List<EventEntity>
            val logger = publisher.logger
            val bodies = events.map { entity ->
                val userId = entity.userId ?: throw IllegalStateException("userId is null")
                val name = entity.name
                val properties = entity.properties
                val time = entity.time
                val sessionId = entity.sessionId ?: throw IllegalStateException("sessionId is null")
                val visitId = entity.visitId
                val segments = entity.segments
                // The segment strings are sent twice: once parsed, where mapNotNull drops any
                // non-numeric entry (["3", "x", "7"] gives [3, 7]), and once unchanged.
                TrackEventBody(
                    userId,
                    name,
                    time,
                    sessionId,
                    visitId,
                    entity.segments.mapNotNull { it.toIntOrNull() },
                    segments,
                    properties
                )
            }
            val response = publisher.eventsApi.trackEvents(false, bodies)
            val onEvent = TrackEventsCallback(publishingEvents, publisher, 1, events)
            val logMessage = LogMessageSupplier(28)
            // doOnEvent receives both the result and the error, so the callback runs on success
            // and on failure, before the network error handler is applied.
            val tracked = response
                .doOnEvent { result, error -> onEvent(result, error) }
                .compose(publisher.networkErrorHandler.logError { logMessage(it) as String })
            val published = tracked
                .printDeveloperMessageOnError(logger, "publishing events")
                .printDeveloperMessageOnSuccess(logger, DeveloperMessageFunction(events, 6))
            val invalidMarker = PublishResultHandler(events, publisher, 1)
            val publishedRecorder = PublishResultHandler(publisher, events, 2)
            val failureRecorder = PublishResultHandler(publisher, events, 3)
            val errorFallback = EventBatchFunction(17)
            val resultZipper = PublishResultHandler(events, publisher, 0)
            // On a failure both doOnError handlers run, invalidMarker first and then
            // failureRecorder; after that, onErrorResumeNext replaces the error with the
            // MaybeSource that errorFallback returns.
            published
                .doOnError { invalidMarker(it) }
                .doOnSuccess { publishedRecorder(it) }
                .doOnError { failureRecorder(it) }
                .toMaybe()
                .onErrorResumeNext { error: Throwable -> errorFallback(error) as MaybeSource<Nothing> }
                .flatMapObservable { resultZipper(it) as ObservableSource<Any> }
                .toFlowable(BackpressureStrategy.ERROR)
        }
        else -> {
            val (_, configuration) = input as Pair<*, *>
            val unpublished = publisher.eventDao.unpublishedEvents()
            val eventFilter = MappingAdapter(publishingEvents, 23)
            val batchLimiter = MappingAdapter(configuration as SdkConfiguration, 24)
            val batchPublisher = EventPublishFunction(publisher, publishingEvents, 0)
            unpublished
                .map { eventFilter(it) }
                .map { batchLimiter(it) }
                .flatMapCompletable { batchPublisher(it) as Completable }
        }
    }
}
