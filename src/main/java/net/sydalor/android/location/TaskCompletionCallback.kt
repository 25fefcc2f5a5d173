package net.sydalor.android.location

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes [source] with the status a location service call reports: null on success, else its failure. */
class TaskCompletionCallback(private val source: TaskCompletionSource<Any?>) {
    fun onResult(status: Status) {
        if (status.isSuccess) source.setResult(null) else source.setException(ApiException(status))
    }
}
