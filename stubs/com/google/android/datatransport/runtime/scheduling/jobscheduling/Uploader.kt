// Stand-in for Google's datatransport Uploader, WorkInitializer and WorkScheduler (datatransport is not served here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/** Uploads the stored events of [c]; [i] keeps the client's health metrics. */
class Uploader(@JvmField val c: EventStore, @JvmField val i: ClientHealthMetricsStore)

/** Schedules the upload of a backend's events. */
fun interface WorkScheduler {
    fun schedule(context: TransportContext, attempt: Int)
}

/** At start, schedules an upload for each backend with events in [b], through [c]. */
class WorkInitializer(@JvmField val b: EventStore, @JvmField val c: WorkScheduler)
