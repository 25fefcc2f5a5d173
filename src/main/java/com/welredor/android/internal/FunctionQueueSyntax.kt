package com.welredor.android.internal

/** The SDK's API calls that are queued until the SDK runs, then run with its dependencies. */
interface FunctionQueueSyntax {
    fun queueFunction(function: (RunningDependencies) -> Any?)
}
