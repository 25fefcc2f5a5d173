// Stand-in for Google's datatransport PersistedEvent (datatransport is not served here).
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

/** A stored [event] by its row [id], for the backend of [transportContext]. */
class PersistedEvent private constructor(
    val id: Long,
    val transportContext: TransportContext,
    val event: EventInternal,
) {
    companion object {
        @JvmStatic
        fun create(id: Long, transportContext: TransportContext, event: EventInternal): PersistedEvent =
            PersistedEvent(id, transportContext, event)
    }
}
