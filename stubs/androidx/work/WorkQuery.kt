// Stand-in for WorkManager's WorkQuery (work-runtime is an AAR, not served here).
package androidx.work

import java.util.UUID

/**
 * Which work to find: work matching every non-empty list (any of its ids, unique names, tags and
 * states).
 */
class WorkQuery(
    val ids: List<UUID> = emptyList(),
    val uniqueWorkNames: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val states: List<WorkInfo.State> = emptyList(),
)
