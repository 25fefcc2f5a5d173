package net.sydalor.android.identity

import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import arrow.core.Tuple5
import com.welredor.android.engine.EngineInputs
import com.welredor.android.engine.StateSyncEngineStateTracker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.sync.LambdaDispatcher
import net.sydalor.android.sync.StateSyncTrackingLambda
import io.reactivex.CompletableSource
import java.util.concurrent.Callable
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.sync.StateSyncManagerLambda

/**
 * The state sync of a started [engine], built on each subscription; [kind] 1 tells the manager's
 * tracker the data the engine started with, for the session's user (SwitchingFunction1 8), then keeps each query-state
 * pair that reaches the manager's subject stored, with its size metric (StateSyncManagerLambda 5),
 * until disposed. The engine's third-party data, lookalike data and segment state are what it
 * started with.
 */
class DeferredCompletable(
    val manager: StateSyncManager,
    val engine: StateSyncEngine,
    val thirdPartyData: Map<*, *>,
    val lookalikeData: LookalikeData,
    val segmentState: Pair<*, *>,
    val kind: Int,
) : Callable<CompletableSource> {
    override fun call(): CompletableSource = when (kind) {
        1 -> manager.sessionIdProvider.sessionIdObservable().firstOrError()
            .doOnSuccess { user ->
                val tracked = (segmentState.second as Set<*>).mapNotNullTo(LinkedHashSet()) { it.toString().toIntOrNull() }
                manager.engineStateTracker?.let { SwitchingFunction1(it, 8).invoke(Triple(thirdPartyData, lookalikeData, user.userId to tracked)) }
            }
            .ignoreElement()
            .andThen(Completable.mergeArray(manager.queryStatesSubject.doOnNext(ConsumerAdapter(StateSyncManagerLambda(manager, 5), 0)).ignoreElements(),
                manager.engineStateTracker?.let { changes(it) } ?: Completable.complete()))
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    /**
     * The engine follows through [tracker]: a later identity or session moves it there with the data
     * of the moment (LambdaDispatcher 0, CallbackDispatcher 21, StateSyncTrackingLambda 1); a new
     * script starts it again with the user's events and data (StateSyncManagerLambda 3, StateSyncTrackingLambda 0).
     */
    @Suppress("UNCHECKED_CAST")
    private fun changes(tracker: StateSyncEngineStateTracker): Completable = Completable.mergeArray(
        manager.sessionIdProvider.sessionIdObservable().buffer(2, 1).filter { it.size == 2 }
            .map { LambdaDispatcher(0).invoke(it[0] to it[1]) }
            .switchMap { CallbackDispatcher(manager, engine, 21, tracker).invoke(it) as Observable<EngineInputs> }
            .doOnNext { StateSyncTrackingLambda(manager, tracker, 1).invoke(Tuple5(it.userIdAndSessionId, it.isNewSession, it.thirdPartyData, it.lookalikeData, it.connected)) }
            .ignoreElements(),
        manager.scriptProvider.script.skip(1)
            .switchMapSingle { StateSyncManagerLambda(manager, 3).invoke(it) as Single<Any> }
            .observeOn(engine.engineScheduler())
            .doOnNext { StateSyncTrackingLambda(manager, tracker, 0).invoke(it) }
            .ignoreElements(),
    )
}
