// Stand-in for WorkManager's Configuration (work-runtime is an AAR, not served here).
package androidx.work

/** How WorkManager is set up; [minimumLoggingLevel] is the android.util.Log level it logs from. */
class Configuration(val minimumLoggingLevel: Int = android.util.Log.INFO)
