// Stand-in for Firebase's FirebaseAnalytics (the Firebase SDK is not served here).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * One instance per process. Nothing is sent anywhere: while collection is enabled (the default),
 * logged events and user properties are kept in memory and can be read back.
 */
class FirebaseAnalytics private constructor() {

    private val events = mutableListOf<Pair<String, Bundle?>>()
    private val properties = linkedMapOf<String, String?>()
    private var collectionEnabled = true

    /** Events logged while collection was enabled, oldest first, with copies of their params. */
    val loggedEvents: List<Pair<String, Bundle?>>
        get() = synchronized(this) { events.toList() }

    /** Latest value set for each user property; a null value clears the property. */
    val userProperties: Map<String, String?>
        get() = synchronized(this) { LinkedHashMap(properties) }

    @Synchronized
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events.add(name to params?.let { Bundle(it) })
    }

    @Synchronized
    fun setUserProperty(name: String, value: String?) {
        if (!collectionEnabled) return
        if (value == null) properties.remove(name) else properties[name] = value
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
