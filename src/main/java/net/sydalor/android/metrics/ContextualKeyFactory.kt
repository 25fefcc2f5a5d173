package net.sydalor.android.metrics

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import java.util.concurrent.CancellationException

/**
 * Several lambdas share this class; [id] selects the body. 18 to 21 fold a change of the SDK's run
 * into its metrics: 18 it starts, 19 its enabled loop starts, 20 its loop is disposed, 21 it closes.
 * 11 reads a session's id; 12, 15 and 16 take the query states as they come; 13 and 14 read from
 * the configuration whether contextual segmentation, and contextual enrichment, are on.
 */
class ContextualKeyFactory(val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        11 -> (p1 as UserIdAndSessionId).sessionId
        12, 15, 16 -> p1 as com.welredor.queryengine.queries.QueryStates
        13 -> (p1 as SdkConfiguration).contextual.segmentationEnabled
        14 -> (p1 as SdkConfiguration).contextual.enrichmentEnabled
        18, 19 -> (p1 as SdkMetrics).copy(state = SdkState.Running)
        20 -> (p1 as SdkMetrics).copy(state = SdkState.Stopped(CancellationException("Main loop disposed")))
        21 -> (p1 as SdkMetrics).copy(state = SdkState.Stopped(CancellationException("Welredor closed")))
        else -> throw IllegalArgumentException("No body for id $id")
    }
}
