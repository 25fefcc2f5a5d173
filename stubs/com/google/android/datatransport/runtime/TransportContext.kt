// Stand-in for Google's datatransport TransportContext (datatransport is not served here).
package com.google.android.datatransport.runtime

import com.google.android.datatransport.Priority

/** The backend that a batch of events goes to, by [backendName], and the [priority] of its events. */
data class TransportContext(val backendName: String, val priority: Priority = Priority.DEFAULT) {
    /** The same backend at another priority. */
    fun withPriority(priority: Priority): TransportContext = copy(priority = priority)
}
