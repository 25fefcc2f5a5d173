/*
 * Runs a teardown step, chosen by method, on an untyped target; the target must match that
 * method's type, or the cast throws ClassCastException. Method 0 cancels the dependencies'
 * coroutine scope. Method 1 updates an Sdk's metrics, completes its function queue and clears its
 * alias provider service, in that order. Any other value clears a geo provider's pending request.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.event.GeoInformationProviderImpl
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import net.sydalor.android.fo.ContextualKeyFactory
import io.reactivex.functions.Action
import kotlinx.coroutines.cancel

// method selects the target type: 0 = RunningDependencies, 1 = Sdk, anything else = GeoInformationProviderImpl
internal class DisposeAction(
    private val target: Any,
    private val method: Int
) : Action {

    override fun run() {
        when (method) {
            0 -> (target as RunningDependencies).scope.cancel()
            1 -> {
                val sdk = target as Sdk
                sdk.metricUpdater.updateMetrics(ContextualKeyFactory(20))
                sdk.functionQueue.completeQueue(null)
                sdk.setAliasProviderService(null)
            }
            else -> (target as GeoInformationProviderImpl).pendingRequest = null
        }
    }
}
