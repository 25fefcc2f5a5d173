// Stand-in for WorkManager's WorkSpecDao (work-runtime is an AAR, not served here).
package androidx.work.impl.model

interface WorkSpecDao {
    /** Deletes finished work that no other work depends on, whatever its keep-for time. */
    fun pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()

    /** Replaces the stored spec of the same work with [workSpec]. */
    fun updateWorkSpec(workSpec: WorkSpec)
}
