// Stand-in for WorkManager's WorkSpecDao (work-runtime is an AAR, not served here).
package androidx.work.impl.model

interface WorkSpecDao {
    /** Deletes finished work that no other work depends on, whatever its keep-for time. */
    fun pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()

    /** The WorkInfo row of the work with [id], or null when there is none. */
    fun getWorkStatusPojoForId(id: String): WorkSpec.WorkInfoPojo?

    /** Replaces the stored spec of the same work with [workSpec]. */
    fun updateWorkSpec(workSpec: WorkSpec)

    /** The stored spec of the work with [id], or null when there is none. */
    fun getWorkSpec(id: String): WorkSpec?

    /** The id and state of each spec enqueued under the unique [name]. */
    fun getWorkSpecIdAndStatesForName(name: String): List<WorkSpec.IdAndState>

    /** Deletes the spec of the work with [id]. */
    fun delete(id: String)

    /** Stores a new [workSpec]. */
    fun insertWorkSpec(workSpec: WorkSpec)
}
