package com.welredor.android.internal

/**
 * Keeps the SDK calls made before its running dependencies exist. [completeQueue] runs them with
 * the dependencies, and later calls run at once; completed with null (the SDK disabled or
 * stopped), the queued calls are dropped, as are later ones until it is completed again.
 */
class FunctionQueue : FunctionQueueSyntax {
    private val queue = ArrayList<(RunningDependencies) -> Any?>()
    private var completed = false
    private var dependencies: RunningDependencies? = null

    override fun queueFunction(function: (RunningDependencies) -> Any?) {
        val running = synchronized(this) {
            if (!completed) queue += function
            dependencies
        }
        if (running != null) function(running)
    }

    fun completeQueue(dependencies: RunningDependencies?) {
        val pending = synchronized(this) {
            completed = true
            this.dependencies = dependencies
            queue.toList().also { queue.clear() }
        }
        if (dependencies != null) pending.forEach { it(dependencies) }
    }
}
