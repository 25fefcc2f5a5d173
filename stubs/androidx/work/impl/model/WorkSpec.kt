// Stand-in for WorkManager's WorkSpec (work-runtime is an AAR, not served here).
package androidx.work.impl.model

import androidx.arch.core.util.Function
import androidx.work.WorkInfo
import java.util.UUID

/** One work's spec: its [id], its [state] and, for periodic work, its [intervalDuration] (0 for one-time work). */
data class WorkSpec(
    val id: String = UUID.randomUUID().toString(),
    val state: WorkInfo.State = WorkInfo.State.ENQUEUED,
    val intervalDuration: Long = 0,
) {
    val isPeriodic: Boolean
        get() = intervalDuration != 0L

    /** The id and state of one spec. */
    class IdAndState(@JvmField val id: String, @JvmField val state: WorkInfo.State)

    /** The columns of one work's row that make its WorkInfo. */
    class WorkInfoPojo(val id: String, val state: WorkInfo.State, val tags: List<String>) {
        fun toWorkInfo(): WorkInfo = WorkInfo(UUID.fromString(id), state, tags.toSet())
    }

    companion object {
        /** Makes the WorkInfo of each row, in order. */
        @JvmField
        val WORK_INFO_MAPPER: Function<List<WorkInfoPojo>, List<WorkInfo>> =
            Function { pojos -> pojos.map { it.toWorkInfo() } }
    }
}
