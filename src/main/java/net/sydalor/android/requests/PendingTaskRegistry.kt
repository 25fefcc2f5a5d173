package net.sydalor.android.requests

import com.google.android.gms.tasks.Task

/** Requests in flight, by key, so that a second request for a key joins the first. */
class PendingTaskRegistry {
    val pendingTasks: MutableMap<String, Task<*>> = HashMap()
}
