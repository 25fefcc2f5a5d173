// Stand-in for the Parse.ly Android SDK's ParselyTracker (the SDK is an AAR, not served here).
package com.parsely.parselyandroid

import android.content.Context

/** The process's Parse.ly tracker for one site. */
class ParselyTracker private constructor(val siteId: String, val context: Context) {
    companion object {
        @Volatile
        private var shared: ParselyTracker? = null

        /** Creates the shared tracker for [siteId] on first call; later calls return it. */
        @JvmStatic
        @Synchronized
        fun sharedInstance(siteId: String, context: Context): ParselyTracker =
            shared ?: ParselyTracker(siteId, context.applicationContext ?: context).also { shared = it }

        /** The shared tracker, null before it is created. */
        @JvmStatic
        fun sharedInstance(): ParselyTracker? = shared
    }
}
