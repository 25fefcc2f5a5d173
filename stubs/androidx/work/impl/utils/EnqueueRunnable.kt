// Stand-in for WorkManager's EnqueueRunnable (work-runtime is an AAR, not served here).
package androidx.work.impl.utils

import androidx.work.impl.WorkContinuationImpl

/** Enqueues a continuation's work. */
object EnqueueRunnable {
    /** Stores each request's spec and hands it to WorkManager's schedulers. */
    @JvmStatic
    fun enqueue(continuation: WorkContinuationImpl) {
        val impl = continuation.workManagerImpl
        val dao = impl.workDatabase.workSpecDao()
        continuation.work.forEach { request ->
            dao.insertWorkSpec(request.workSpec)
            impl.schedulers.forEach { it.schedule(request.workSpec) }
        }
    }
}
