// Stand-in for Firebase's startup time (Firebase is not served here).
package com.google.firebase

/** The clocks' readings when the app started. */
abstract class StartupTime {
    abstract fun getEpochMillis(): Long
    abstract fun getElapsedRealtime(): Long
    abstract fun getUptimeMillis(): Long
}
