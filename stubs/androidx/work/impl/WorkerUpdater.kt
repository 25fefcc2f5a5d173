// Stand-in for WorkManager's WorkerUpdater (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.Configuration
import androidx.work.impl.model.WorkSpec

/** Updates work that is already enqueued. */
object WorkerUpdater {
    /** Stores the new [workSpec] of enqueued work and hands it to the [schedulers] again. */
    @JvmStatic
    fun a(
        processor: Processor,
        workDatabase: WorkDatabase,
        configuration: Configuration,
        schedulers: List<Scheduler>,
        workSpec: WorkSpec,
        tags: Set<String>,
    ) {
        workDatabase.workSpecDao().updateWorkSpec(workSpec)
        schedulers.forEach { it.schedule(workSpec) }
    }
}
