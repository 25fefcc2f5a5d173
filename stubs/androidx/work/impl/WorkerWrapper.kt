// Stand-in for WorkManager's WorkerWrapper (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.ListenableWorker
import androidx.work.WorkInfo

/** Runs one work request's worker and records how its run ended in [state] (with [output], [stopReason]). */
class WorkerWrapper {
    /** How a run resolved: it finished with a result, failed, or was stopped and must be reset. */
    sealed class Resolution {
        class Finished(val result: ListenableWorker.Result) : Resolution()
        class Failed(val result: ListenableWorker.Result) : Resolution()
        class ResetWorkerStatus(val reason: Int) : Resolution()
    }

    @Volatile
    var state: WorkInfo.State = WorkInfo.State.RUNNING
        private set

    @Volatile
    var output: ListenableWorker.Result? = null
        private set

    @Volatile
    var stopReason: Int = 0
        private set

    /** Records [result]: a success or failure ends the work; a retry puts it back in the queue. True when it ended. */
    fun onWorkFinished(result: ListenableWorker.Result): Boolean {
        output = result
        state = when (result) {
            is ListenableWorker.Result.Success -> WorkInfo.State.SUCCEEDED
            is ListenableWorker.Result.Failure -> WorkInfo.State.FAILED
            is ListenableWorker.Result.Retry -> WorkInfo.State.ENQUEUED
        }
        return state.isFinished
    }

    fun setFailed(result: ListenableWorker.Result) {
        output = result
        state = WorkInfo.State.FAILED
    }

    /** Puts the stopped work back in the queue, keeping why it stopped; false when it had already ended. */
    fun resetWorkerStatus(reason: Int): Boolean {
        if (state.isFinished) return false
        stopReason = reason
        state = WorkInfo.State.ENQUEUED
        return true
    }
}
