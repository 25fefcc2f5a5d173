// Stand-in for Firebase's AnalyticsConnector (Firebase is not served here).
package com.google.firebase.analytics.connector

import android.os.Bundle

/** Connects Firebase SDKs to analytics. */
interface AnalyticsConnector {
    /** Hears the messages of the events it subscribed to. */
    fun interface AnalyticsConnectorListener {
        fun onMessageTriggered(id: Int, extras: Bundle?)
    }
}
