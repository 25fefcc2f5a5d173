// Stand-in for Comscore's task executor and its exception handler (the Comscore SDK is not served here).
package com.comscore.android.task

/** Runs the SDK's background tasks. */
class TaskExecutor

/** Told of a task that threw on the executor. */
interface TaskExceptionHandler {
    fun exception(exception: Exception, executor: TaskExecutor, runnable: Runnable)
}
