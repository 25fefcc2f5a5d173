/*
 * Reports any error raised while listening for activation changes to the SDK's error reporter,
 * emitting nothing to the collector.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

import kotlinx.coroutines.flow.FlowCollector

class ActivationErrorHandler(private val sdk: Sdk
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        this.sdk.errorReporter().report("Error listening for activations changes", error)
    }
}
