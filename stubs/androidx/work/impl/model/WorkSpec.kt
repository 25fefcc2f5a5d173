// Stand-in for WorkManager's WorkSpec (work-runtime is an AAR, not served here).
package androidx.work.impl.model

import androidx.arch.core.util.Function
import androidx.work.WorkInfo
import java.util.UUID

class WorkSpec {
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
