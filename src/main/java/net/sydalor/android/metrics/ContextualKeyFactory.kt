package net.sydalor.android.metrics

import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import java.util.concurrent.CancellationException

/**
 * Several lambdas share this class; [id] selects the body. 18 to 21 fold a change of the SDK's run
 * into its metrics: 18 it starts, 19 its enabled loop starts, 20 its loop is disposed, 21 it closes.
 */
class ContextualKeyFactory(val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        18, 19 -> (p1 as SdkMetrics).copy(state = SdkState.Running)
        20 -> (p1 as SdkMetrics).copy(state = SdkState.Stopped(CancellationException("Main loop disposed")))
        21 -> (p1 as SdkMetrics).copy(state = SdkState.Stopped(CancellationException("Welredor closed")))
        else -> throw IllegalArgumentException("No body for id $id")
    }
}
