// Stand-in for WorkManager's WorkManagerImpl (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.Configuration

/** WorkManager's parts: the [processor], the [workDatabase], the [configuration] and the [schedulers]. */
class WorkManagerImpl(
    val processor: Processor,
    val workDatabase: WorkDatabase,
    val configuration: Configuration,
    val schedulers: List<Scheduler>,
)
