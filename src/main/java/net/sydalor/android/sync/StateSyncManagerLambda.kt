/*
 * Builds the reactive pipelines behind a state-sync manager, one per caseIndex, and several cases
 * feed each other through new instances wrapped in adapters. Case 0 merges published aliases, the
 * current engine after one second (case 6) and a delayed third-party processing run (case 8). It
 * logs each item, turns each engine into sync inputs through StateSyncTransformer, which runs case
 * 4, and hands every result to case 1's deferred Completable. Case 3 zips the inputs a new script
 * needs, and cases 2 and 5 publish and store query states.
 */
package net.sydalor.android.sync

import arrow.core.Tuple4
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.`StateSyncManager$handleScriptChanges$lambda$66$$inlined$zip$1`
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.Metric
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.sydalor.android.dispatch2.CompletionAction
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.dispatch6.IndexedFunctionAdapter
import net.sydalor.android.dispatch6.UserIdMatcher
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.identity.DeferredCompletable
import net.sydalor.android.adapters.LookupSupplier

/**
 * Lambda bodies for [StateSyncManager], selected by [caseIndex].
 */
class StateSyncManagerLambda(
    val manager: StateSyncManager,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                o as Long
                val observable: Observable<StateSyncEngine> = manager.aliasStorage.publishAliases().toObservable()
                val secondInterval: Observable<StateSyncEngine> = Single.timer(1, TimeUnit.SECONDS)
                    .flatMap(IndexedFunctionAdapter(StateSyncManagerLambda(manager, 6), 20))
                    .toObservable()
                val manualSendEvents: Observable<StateSyncEngine> = Single.timer(1, TimeUnit.SECONDS)
                    .flatMapCompletable(IndexedFunctionAdapter(StateSyncManagerLambda(manager, 8), 26))
                    .toObservable()
                val processedEvents = Observable.merge(
                    observable,
                    secondInterval,
                    manualSendEvents,
                ).doOnNext(ConsumerAdapter(StateSyncManagerLambda(manager, 10), 17))
                    .compose(StateSyncTransformer(manager))
                return processedEvents.doOnNext(
                    ConsumerAdapter(StateSyncManagerLambda(manager, 11), 18)
                ).flatMapCompletable(IndexedFunctionAdapter(StateSyncManagerLambda(manager, 1), 11))
            }
            1 -> {
                // Expects the engine, the query-state map, the lookalike data and a pair in that
                // order; a different type in any slot fails with ClassCastException.
                val inputs = o as Tuple4<*, *, *, *>
                val engine = inputs.component1() as StateSyncEngine
                val queryStates = inputs.component2() as Map<*, *>
                val lookalikeData = inputs.component3() as LookalikeData
                val pair = inputs.component4() as Pair<*, *>
                // defer builds the work anew for each subscription. Disposing it runs
                // CompletionAction with the engine, and the unsubscription step runs on the
                // manager's unsubscribeScheduler.
                return Completable.defer(DeferredCompletable(manager, engine, queryStates, lookalikeData, pair, 1))
                    .doOnDispose(CompletionAction(4, engine, manager))
                    .unsubscribeOn(manager.unsubscribeScheduler)
            }
            2 -> {
                val pair = o as Pair<*, *>
                return manager.queryStatesSubject.onNext(pair)
            }
            3 -> {
                val javascript = o as String
                // Each source takes only its first value through firstOrError, so a source that
                // completes empty makes the zip fail with NoSuchElementException. The zip function
                // receives the script.
                return Single.zip(
                    manager.sessionIdProvider.sessionIdObservable().firstOrError().flatMap(
                        IndexedFunctionAdapter(StateSyncManagerLambda(manager, 7), 19)
                    ),
                    manager.thirdPartyDataProvider.thirdPartyDataObservable().firstOrError(),
                    manager.lookalikeDataProvider.lookalikeData().firstOrError(),
                    manager.connectivityProvider.observable
                        .map(IndexedFunctionAdapter(LambdaDispatcher(1), 21))
                        .firstOrError(),
                    `StateSyncManager$handleScriptChanges$lambda$66$$inlined$zip$1`(javascript),
                )
            }
            4 -> {
                val stateSyncEngine = o as StateSyncEngine
                return manager.sessionIdProvider.sessionIdObservable().firstOrError().flatMap(
                    IndexedFunctionAdapter(EngineInitFunction(manager, stateSyncEngine, 0), 17)
                ).observeOn(Schedulers.io()).map(
                    IndexedFunctionAdapter(SwitchingFunction1(stateSyncEngine, 9), 18)
                )
            }
            5 -> {
                val pair = o as Pair<*, *>
                val repository = manager.queryStatesRepository
                repository.store(pair)
                // The metric is the length of the raw stored string after this store, or 0 when
                // getRaw returns null; a raw value of 2,048 characters records 2048.
                manager.metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(repository.getRaw()?.length ?: 0))
            }
            6 -> {
                o as Long
                // Ignores the timer value and emits whatever engine the manager holds when the
                // timer fires.
                return Single.just(manager.engine)
            }
            7 -> {
                val userId = o as UserIdAndSessionId
                // Processed events are looked up by user id only, and the whole identity then goes
                // on to UserIdMatcher.
                return manager.eventDao.processedEventsForUser(userId.userId)
                    .map(IndexedFunctionAdapter(LambdaDispatcher(8), 27))
                    .map(IndexedFunctionAdapter(UserIdMatcher(userId, 1), 28))
            }
            8 -> {
                o as Long
                return manager.thirdPartyDataProvider.process()
            }
            9 -> {
                val queryData = o as Triple<*, *, *>
                val queryStates = queryData.component1() as QueryStates
                val component2 = queryData.component2() as List<*>
                val userId = queryData.component3() as List<*>
                return manager.segmentEventProcessor.segmentStateObservable().firstOrError().map(
                    MappingAdapter(CallbackDispatcher(queryStates, component2, 22, userId), 0)
                )
            }
            10 -> {
                return manager.logger.v(null, LookupSupplier(7))
            }
            else -> return manager.logger.v(null, LookupSupplier(6))
        }
        // Only case 5 reaches this line, because every other branch returns from inside itself.
        return Unit
    }
}
