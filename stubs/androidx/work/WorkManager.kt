// Stand-in for WorkManager's entry point (work-runtime is an AAR, not served here).
package androidx.work

import android.content.Context

/** The process-wide work scheduler. */
class WorkManager private constructor() {

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        /** The single instance for this process; the first call creates it. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WorkManager =
            instance ?: WorkManager().also { instance = it }
    }
}
