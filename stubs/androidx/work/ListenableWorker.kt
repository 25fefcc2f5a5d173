// Stand-in for WorkManager's ListenableWorker (work-runtime is an AAR, not served here).
package androidx.work

import android.content.Context

/** A unit of work that WorkManager creates with its [appContext] and [workerParams]. */
abstract class ListenableWorker(val appContext: Context, val workerParams: WorkerParameters) {

    /** How a run of the work ended: done, to be run again later, or failed. */
    sealed class Result {
        class Success : Result()
        class Retry : Result()
        class Failure : Result()

        companion object {
            @JvmStatic
            fun success(): Result = Success()

            @JvmStatic
            fun retry(): Result = Retry()

            @JvmStatic
            fun failure(): Result = Failure()
        }
    }
}
