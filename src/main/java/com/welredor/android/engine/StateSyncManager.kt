package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.queryengine.queries.QueryStates

/**
 * Keeps the state-sync engine in step with the user, the session and the events; its inputs are
 * the third-party data of [j], the lookalike data of [i] and the connectivity of [p]; [n] keeps the
 * query states of the last run with the user they belong to; [q] keeps the metrics, [r] logs and
 * [h] turns segment transitions into entry and exit events.
 */
class StateSyncManager(
    @JvmField val j: ThirdPartyDataProviderImpl,
    @JvmField val i: LookalikeDataProviderImpl,
    @JvmField val p: NetworkConnectivityProvider,
    @JvmField val n: NamedRepositoryAdapter<Pair<String, QueryStates>>,
    @JvmField val q: MetricTracker,
    @JvmField val r: Logger,
    @JvmField val h: SegmentEventProcessor,
) : EngineManager {
    /** Whether [userId] is another user than the one whose query states are kept. */
    fun a(userId: String): Boolean = n.get()?.first != userId

    companion object
}
