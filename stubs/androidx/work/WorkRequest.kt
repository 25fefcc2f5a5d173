// Stand-in for WorkManager's WorkRequest (work-runtime is an AAR, not served here).
package androidx.work

import androidx.work.impl.model.WorkSpec

/** A request for work: the [workSpec] to run and the [tags] it is found by. */
abstract class WorkRequest(val workSpec: WorkSpec, val tags: Set<String>)
