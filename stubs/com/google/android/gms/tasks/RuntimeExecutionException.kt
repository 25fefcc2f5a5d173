// Stand-in for Google Play services' RuntimeExecutionException (play-services-tasks is not served here).
package com.google.android.gms.tasks

/** Thrown when the result of a failed task is read; the cause is the task's failure. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
