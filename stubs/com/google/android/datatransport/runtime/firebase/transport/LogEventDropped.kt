// Stand-in for Google's datatransport LogEventDropped (datatransport is not served here).
package com.google.android.datatransport.runtime.firebase.transport

/** A count of events dropped before upload. */
class LogEventDropped {
    /** Why events were dropped (the SDK spells it INVALID_PAYLOD). */
    enum class Reason { INVALID_PAYLOD }
}
