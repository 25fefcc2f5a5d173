// Stand-in for WorkManager's WorkProgress and its DAO (work-runtime is an AAR, not served here).
package androidx.work.impl.model

import androidx.work.Data

/** The last [progress] that the work [workSpecId] reported. */
data class WorkProgress(val workSpecId: String, val progress: Data)

interface WorkProgressDao {
    /** Stores [progress], replacing the work's earlier progress. */
    fun insert(progress: WorkProgress)
}
