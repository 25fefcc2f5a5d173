// Stand-in for WorkManager's Scheduler (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.impl.model.WorkSpec

/** Runs work when its constraints are met. */
interface Scheduler {
    fun schedule(vararg workSpecs: WorkSpec)
}
