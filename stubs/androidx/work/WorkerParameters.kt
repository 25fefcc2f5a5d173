// Stand-in for WorkManager's WorkerParameters (work-runtime is an AAR, not served here).
package androidx.work

import java.util.UUID

/** What WorkManager hands a worker it creates: the id of the work it runs. */
class WorkerParameters(val id: UUID)
