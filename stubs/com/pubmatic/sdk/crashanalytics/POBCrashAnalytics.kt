// Stand-in for PubMatic's POBCrashAnalytics (the PubMatic SDK is an AAR, not served here).
package com.pubmatic.sdk.crashanalytics

import android.content.Context

/** Records the SDK's crashes; set up with the app's context once the app has started. */
class POBCrashAnalytics {
    var context: Context? = null
        private set

    companion object {
        /** The deferred set-up: [analytics] keeps the application context of [context]. */
        @JvmStatic
        fun a(context: Context, analytics: POBCrashAnalytics) {
            analytics.context = context.applicationContext
        }
    }
}
