package com.welredor.android.event

import android.content.Context
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.api.EventsApi
import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.event.EventPublishFunction
import net.sydalor.android.network.RetryDelayFunction

/**
 * Publishes the stored events in batches and records what the server answered for each: [a]
 * sends them, [b] stores them, [c] handles network errors, [d] tracks the batch metrics, [e] logs,
 * [g] reports to the debug listeners on [h].
 */
class EventPublisher(
    @JvmField val a: EventsApi,
    @JvmField val b: EventDao,
    @JvmField val c: NetworkErrorHandler,
    @JvmField val d: MetricTracker,
    @JvmField val e: Logger,
    @JvmField val g: DebugActionRecorder,
    @JvmField val h: CoroutineScope,
) {
    /** [b] under its declared name. */
    val eventDao: EventDao get() = b

    /** [e] under its declared name. */
    val logger: Logger get() = e

    /**
     * Publishes the unpublished events from [jitterEndTime] on, each time the device is (again)
     * connected as [connectivity] tells of [context]: the stored events go out in batches of the
     * latest [configuration], and again whenever the table changes; a connection regained after a
     * failed request sends the events that are still unpublished.
     */
    fun publish(
        jitterEndTime: Long,
        connectivity: NetworkConnectivityProviderImpl,
        context: Context,
        configuration: Observable<SdkConfiguration>,
    ): Completable =
        RetryDelayFunction(connectivity, context).invoke(jitterEndTime)
            .filter { it == NetworkConnectivityProvider.Status.CONNECTED }
            .switchMapCompletable {
                // The ids of the events being published, not sent again until their request ends. Each run has
                // its own: a request that the next run cut short never ends, and would hold its events back.
                val publishingEvents = LinkedHashSet<Any?>()
                configuration.firstOrError().flatMapCompletable { config ->
                    EventPublishFunction(this, publishingEvents, 2).invoke(null to config) as Completable
                }
            }
}
