// Stand-in for WorkManager's ExistingWorkPolicy (work-runtime is an AAR, not served here).
package androidx.work

/** What enqueueing unique work does when work of the same name exists: KEEP leaves it. */
enum class ExistingWorkPolicy { KEEP }
