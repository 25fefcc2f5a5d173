// Stand-in for WorkManager's WorkContinuationImpl (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest

/** The [work] to enqueue on [workManagerImpl] under the unique [name], following [existingWorkPolicy]. */
class WorkContinuationImpl(
    val workManagerImpl: WorkManagerImpl,
    val name: String?,
    val existingWorkPolicy: ExistingWorkPolicy,
    val work: List<WorkRequest>,
)
