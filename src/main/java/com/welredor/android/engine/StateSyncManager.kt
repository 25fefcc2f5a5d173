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
 * the third-party data of [thirdPartyDataProvider], the lookalike data of [lookalikeDataProvider]
 * and the connectivity of [connectivityProvider]; [queryStatesRepository] keeps the query states of
 * the last run with the user they belong to; [metricTracker] keeps the metrics, [logger] logs and
 * [segmentEventProcessor] turns segment transitions into entry and exit events. The engine
 * [engine] starts with the script of [scriptProvider], the configuration of [configProvider], the
 * user and session of [sessionIdProvider] and the user's processed events in [eventDao]; the
 * aliases of [aliasStorage] are published as it starts, and its state sync is let go on
 * [unsubscribeScheduler]. The event processing runs the engine through [engineStateTracker], told
 * the data the engine started with.
 */
class StateSyncManager(
    @JvmField val thirdPartyDataProvider: ThirdPartyDataProviderImpl,
    @JvmField val lookalikeDataProvider: LookalikeDataProviderImpl,
    @JvmField val connectivityProvider: NetworkConnectivityProvider,
    @JvmField val queryStatesRepository: NamedRepositoryAdapter<Pair<String, QueryStates>>,
    @JvmField val metricTracker: MetricTracker,
    @JvmField val logger: Logger,
    @JvmField val segmentEventProcessor: SegmentEventProcessor,
    @JvmField val sessionIdProvider: SessionIdProvider,
    @JvmField val scriptProvider: ScriptProvider,
    @JvmField val configProvider: ConfigProvider,
    @JvmField val eventDao: EventDao,
    @JvmField val aliasStorage: AliasStorage,
    @JvmField val unsubscribeScheduler: Scheduler,
    @JvmField val engine: StateSyncEngine,
    @JvmField val engineStateTracker: StateSyncEngineStateTracker? = null,
) : EngineManager {
    /** The user's query states as the engine gives them, each a pair of the user id and its query states. */
    @JvmField
    val queryStatesSubject: PublishSubject<Pair<*, *>> = PublishSubject.create()

    /** Whether [userId] is another user than the one whose query states are kept. */
    fun isOtherUser(userId: String): Boolean = queryStatesRepository.get()?.first != userId

    companion object
}
