// Stand-in for WorkManager's WorkProgressUpdater (work-runtime is an AAR, not served here).
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase

/** Stores the progress that running workers report, in the database [a]. */
class WorkProgressUpdater(@JvmField val a: WorkDatabase) {
    companion object {
        /** The log tag. */
        @JvmField
        val c: String = "WM-WorkProgressUpdater"
    }
}
