package net.sydalor.android.event

import com.welredor.android.common.isClientError
import com.welredor.android.debug.EventPublished
import com.welredor.android.debug.Okay
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.IOException
import kotlinx.coroutines.launch
import net.sydalor.android.sync.MappingAdapter
import retrofit2.HttpException

/**
 * Handles the outcome of a published batch, selected by [mode]: 0 pairs the batch with the
 * response, 1 handles a failure, 2 records a success, any other value records a failure.
 */
class PublishResultHandler : (Any?) -> Any? {

    @JvmField val mode: Int
    @JvmField val publisher: EventPublisher
    @JvmField val events: List<EventEntity>

    constructor(publisher: EventPublisher, events: List<EventEntity>, mode: Int) {
        this.mode = mode
        this.publisher = publisher
        this.events = events
    }

    /**
     * Takes the same arguments in a different order and sets the same fields as the other
     * constructor.
     */
    constructor(events: List<EventEntity>, publisher: EventPublisher, mode: Int) {
        this.mode = mode
        this.events = events
        this.publisher = publisher
    }

    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            val responses = input as List<*>
            // Pairs events and responses by position and stops at the shorter list. Events without
            // a matching response are never passed to idUpdater.
            val zipped = Observables.zip(
                Observable.fromIterable(events),
                Observable.fromIterable(responses)
            )
            val idUpdater = MappingAdapter(publisher, 22)
            zipped.doOnNext { idUpdater(it) }
        }
        1 -> {
            setInvalid(input as Throwable)
            Unit
        }
        2 -> {
            markEventsPublished()
            Unit
        }
        else -> {
            setEventsBatch(input as Throwable)
            Unit
        }
    }

    // Client errors and unexpected failures mark the batch invalid; every failure that is not
    // a client error is counted as a batch without response.
    private fun setInvalid(error: Throwable) {
        val isHttpError = error is HttpException
        // A 4xx client error, such as 400, marks every event INVALID and records no metric.
        if (error is HttpException && error.code().isClientError()) {
            events.forEach { event ->
                publisher.eventDao.setWelredorIdAndTime(event.id, event.time, "INVALID")
            }
        } else {
            // Network errors and non-client HTTP errors, such as 503, leave the events unmarked.
            // Any other error marks them INVALID. Both paths count a batch without response.
            if (error !is IOException && !isHttpError) {
                events.forEach { event ->
                    publisher.eventDao.setWelredorIdAndTime(event.id, event.time, "INVALID")
                }
            }
            publisher.metricTracker.trackMetric(Metric.eventBatchSizeNoResponseTotal(events.size))
        }
    }

    private fun markEventsPublished() {
        // launch only starts the work on publisher.scope, so this returns before onEventsPublished has
        // run.
        publisher.scope.launch {
            publisher.debugActionRecorder.onEventsPublished(events.map { EventPublished.from(it, Okay) })
        }
    }

    private fun setEventsBatch(error: Throwable) {
        publisher.scope.launch {
            // httpCode is null for non-HTTP errors, and a null message is reported as an empty
            // string.
            val httpCode = (error as? HttpException)?.code()
            publisher.debugActionRecorder.onEventsPublished(events.map {
                EventPublished.from(it, com.welredor.android.debug.Error(httpCode, error.message ?: ""))
            })
        }
    }
}
