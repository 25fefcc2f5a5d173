package net.sydalor.android.callbacks6

import com.google.android.gms.tasks.Task

/** Hears that a task completed. */
fun interface TaskCompletionListener {
    fun onComplete(task: Task<*>)
}
