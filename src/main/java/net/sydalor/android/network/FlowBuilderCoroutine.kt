/*
 * Runs the suspend body once and emits its one result to the collector.
 */
package net.sydalor.android.network

import kotlinx.coroutines.flow.FlowCollector

internal class FlowBuilderCoroutine<T>(
    private val body: suspend () -> T
) {
    internal suspend fun FlowCollector<T>.buildFlow() = emit(body())
}
