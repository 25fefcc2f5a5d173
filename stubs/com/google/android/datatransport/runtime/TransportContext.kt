// Stand-in for Google's datatransport TransportContext (datatransport is not served here).
package com.google.android.datatransport.runtime

/** The backend that a batch of events goes to, by [backendName]. */
data class TransportContext(val backendName: String)
