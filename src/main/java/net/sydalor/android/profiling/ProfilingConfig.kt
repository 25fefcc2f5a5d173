package net.sydalor.android.profiling

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ProfilingResult
import java.util.concurrent.Executor
import java.util.function.Consumer

/** One system profiling request: its type and parameters, tag, cancellation, and result listener. */
class ProfilingConfig(
    val profilingType: Int,
    val parameters: Bundle,
    val tag: String?,
    val cancellationSignal: CancellationSignal?,
    val executor: Executor?,
    val listener: Consumer<ProfilingResult>?,
)
