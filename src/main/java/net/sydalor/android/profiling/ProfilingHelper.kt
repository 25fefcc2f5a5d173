/*
 * Forwards one ProfilingConfig to the system ProfilingManager by spreading its six fields, in
 * order, into a single requestProfiling call.
 */
package net.sydalor.android.profiling

import android.os.ProfilingManager

/** Hands profiling requests to the system's ProfilingManager. */
object ProfilingHelper {
    fun requestProfiling(manager: ProfilingManager, config: ProfilingConfig) {
        // Null fields of the config are passed on as they are.
        manager.requestProfiling(
            config.profilingType,
            config.parameters,
            config.tag,
            config.cancellationSignal,
            config.executor,
            config.listener
        )
    }
}
