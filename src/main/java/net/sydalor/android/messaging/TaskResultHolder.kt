package net.sydalor.android.messaging

import com.google.android.gms.tasks.TaskCompletionSource

/** Holds the source of a task that is completed when the work it waits for ends. */
class TaskResultHolder {
    val taskCompletionSource = TaskCompletionSource<Any?>()
}
