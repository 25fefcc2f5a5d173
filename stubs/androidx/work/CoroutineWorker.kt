// Stand-in for WorkManager's CoroutineWorker (work-runtime is an AAR, not served here).
package androidx.work

import android.content.Context

/** A worker whose work is the suspending [doWork]. */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result
}
