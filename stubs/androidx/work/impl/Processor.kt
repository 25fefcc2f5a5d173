// Stand-in for WorkManager's Processor (work-runtime is an AAR, not served here).
package androidx.work.impl

/** Runs the work of WorkManager's workers; [e] is the database that holds their specs. */
class Processor(@JvmField val e: WorkDatabase)
