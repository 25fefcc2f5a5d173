package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.AliasStorage
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * Keeps the state-sync engine in step with the user, the session and the events; its inputs are
 * the third-party data of [j], the lookalike data of [i] and the connectivity of [p]; [n] keeps the
 * query states of the last run with the user they belong to; [q] keeps the metrics, [r] logs and
 * [h] turns segment transitions into entry and exit events. The engine [t] starts with the script
 * of [c], the configuration of [d], the user and session of [b] and the user's processed events in
 * [l]; the aliases of [m] are published as it starts, and its state sync is let go on [s]. The
 * event processing runs the engine through [u], told the data the engine started with.
 */
class StateSyncManager(
    @JvmField val j: ThirdPartyDataProviderImpl,
    @JvmField val i: LookalikeDataProviderImpl,
    @JvmField val p: NetworkConnectivityProvider,
    @JvmField val n: NamedRepositoryAdapter<Pair<String, QueryStates>>,
    @JvmField val q: MetricTracker,
    @JvmField val r: Logger,
    @JvmField val h: SegmentEventProcessor,
    @JvmField val b: SessionIdProvider,
    @JvmField val c: ScriptProvider,
    @JvmField val d: ConfigProvider,
    @JvmField val l: EventDao,
    @JvmField val m: AliasStorage,
    @JvmField val s: Scheduler,
    @JvmField val t: StateSyncEngine,
    @JvmField val u: StateSyncEngineStateTracker? = null,
) : EngineManager {
    /** The user's query states as the engine gives them, each a pair of the user id and its query states. */
    @JvmField
    val a: PublishSubject<Pair<*, *>> = PublishSubject.create()

    /** Whether [userId] is another user than the one whose query states are kept. */
    fun a(userId: String): Boolean = n.get()?.first != userId

    companion object
}
