// Stand-in for Amazon APS' shared analytics (the APS SDK is not served here).
package com.amazon.aps.shared

import android.util.Log
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType

object APSAnalytics {
    /** Logs an APS event of [severity] and [type] with [message] and its [exception]. */
    @JvmStatic
    fun logEvent(severity: APSEventSeverity, type: APSEventType, message: String, exception: Exception?) {
        Log.println(if (severity == APSEventSeverity.FATAL) Log.ERROR else Log.WARN, "APSAnalytics", "$type: $message" + (exception?.let { " ($it)" } ?: ""))
    }
}
