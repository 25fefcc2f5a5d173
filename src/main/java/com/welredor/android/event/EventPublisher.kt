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
 * Publishes the stored events in batches and records what the server answered for each:
 * [eventsApi] sends them, [eventDao] stores them, [networkErrorHandler] handles network errors,
 * [metricTracker] tracks the batch metrics, [logger] logs, [debugActionRecorder] reports to the
 * debug listeners on [scope].
 */
class EventPublisher(
    @JvmField val eventsApi: EventsApi,
    @JvmField val eventDao: EventDao,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val metricTracker: MetricTracker,
    @JvmField val logger: Logger,
    @JvmField val debugActionRecorder: DebugActionRecorder,
    @JvmField val scope: CoroutineScope,
) {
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
