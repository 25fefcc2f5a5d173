// Stand-in for an obfuscated Firebase analytics connector internal, one subscriber's registration (Firebase is not served here).
package com.google.firebase.analytics.connector.internal

import com.google.firebase.analytics.connector.AnalyticsConnector

/** The event names [a] that the listener [b] subscribed to. */
class zze(@JvmField val b: AnalyticsConnector.AnalyticsConnectorListener) {
    @JvmField
    val a: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
