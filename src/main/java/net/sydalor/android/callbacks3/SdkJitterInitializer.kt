/*
 * Suspending callback that initialises the SDK's jitter end-time producer, ignoring its scope
 * argument.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.CoroutineScope

class SdkJitterInitializer(
    val sdk: Sdk
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sdk.jitterEndTimeProducer.initialise()
    }
}
