// Stand-in for WorkManager's WorkInfo (work-runtime is an AAR, not served here).
package androidx.work

import java.util.UUID

/** What is known of one piece of work: its [id], its [state] and its [tags]. */
data class WorkInfo(val id: UUID, val state: State, val tags: Set<String>) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        /** Whether the work has ended (succeeded, failed or cancelled). */
        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
