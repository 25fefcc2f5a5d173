/*
 * Builds and runs the engine start for one user session, and kind picks which step an instance
 * performs. Kind 0 takes a UserIdAndSessionId and returns a lazy Single that zips seven sources:
 * the script, a chain seeded by the user id, third-party data, lookalike data, connectivity,
 * configuration and a zipper built from the input. On success the zipped value reaches a kind-1
 * instance of this class through ConsumerAdapter, on the engine scheduler. Any kind other than 0
 * treats its argument as a ten-element tuple, starts the engine under the metric tracker and then
 * records memory, initialisation and query-state size. Nothing runs until the returned Single is
 * subscribed.
 */
package net.sydalor.android.sync

import arrow.core.Tuple10
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.`StateSyncManager$initializeEngine$lambda$41$lambda$39$lambda$35$$inlined$zip$1`
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Single
import net.sydalor.android.adapters.ProviderCallable
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.dispatch6.IndexedFunctionAdapter
import net.sydalor.android.tasks.MultiTaskCallable

/**
 * kind selects the branch of invoke, where 0 builds the pipeline and every other value runs the
 * start; manager supplies the providers, logger and metric tracker, and engine supplies its
 * scheduler and the engine to start.
 */
class EngineInitFunction(
    val manager: StateSyncManager,
    val engine: StateSyncEngine,
    val kind: Int
) : Function1<Any, Any> {

    /**
     * Implementation-specific invocation with data returned based on kind.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val input = value as UserIdAndSessionId // original input for kind=0
                // Single.zip needs one success from every source, and each stream is cut to its
                // first item with firstOrError. So a source that completes without emitting, or
                // any source that errors, fails the whole Single and the kind-1 step never runs.
                // observeOn moves that step onto the engine scheduler.
                return Single.zip(
                    manager.scriptProvider.script
                        .firstOrError()
                        .printDeveloperMessageOnError(manager.logger, "fetching script")
                        .printDeveloperMessageOnSuccess(
                            manager.logger,
                            LambdaDispatcher(4)
                        ),
                    Single.fromCallable(MultiTaskCallable(
                        9,
                        manager,
                        input.userId
                    ))
                        .flatMap(
                            IndexedFunctionAdapter(ProviderCallable(
                                26,
                                manager,
                                input.userId
                            ), 29)
                        ).doOnSuccess(ConsumerAdapter(ProviderCallable(
                            25,
                            manager,
                            input
                        ), 16))
                        .flatMap(IndexedFunctionAdapter(StateSyncManagerLambda(manager, 9), 23)),
                    manager.thirdPartyDataProvider.thirdPartyDataObservable().firstOrError(),
                    manager.lookalikeDataProvider.lookalikeData().firstOrError(),
                    manager.connectivityProvider.observable
                        .firstOrError()
                        .map(IndexedFunctionAdapter(LambdaDispatcher(5), 24)),
                    manager.configProvider.configuration
                        .firstOrError()
                        .map(IndexedFunctionAdapter(LambdaDispatcher(6), 25)),
                    `StateSyncManager$initializeEngine$lambda$41$lambda$39$lambda$35$$inlined$zip$1`(input)
                )
                    .observeOn(engine.engineScheduler())
                    .doOnSuccess(
                        ConsumerAdapter(
                            EngineInitFunction(
                                manager,
                                engine,
                                1
                            ), 15)

                    )
            }

            else -> {
                // The type arguments of this cast are unchecked at runtime, so only the Tuple10
                // class is verified here; an element of the wrong type fails later, where it is
                // used.
                val data = value as Tuple10<String, UserIdAndSessionId, QueryStates, List<EventEntity>, List<String>, MutableMap<String?, String?>, LookalikeData?, Pair<String?, Set<String>>, Boolean, Int>
                val script = data.component1()
                val userIdAndSessionId = data.component2()
                val queryState = data.component3()
                val events = data.component4()
                val ids = data.component5()
                val traits = data.component6()
                val lookalikeData = data.component7()
                val segmentPair = data.component8()
                val isForeground = data.component9()
                val cacheSize = data.component10()

                val metricTracker = manager.metricTracker
                // The start is wrapped in EngineStartAction and handed to trackTime as a function,
                // together with LambdaDispatcher(9), instead of being run directly here.
                metricTracker.trackTime(
                    EngineStartAction(
                        engine,
                        script,
                        events,
                        queryState,
                        userIdAndSessionId,
                        traits,
                        segmentPair,
                        lookalikeData,
                        manager
                    ), LambdaDispatcher(9)
                )
                // Memory and the initialisation metric are recorded only after trackTime returns;
                // isForeground comes from the ninth tuple element.
                metricTracker.trackMemory()
                metricTracker.trackMetric(Metric.initialisation(isForeground))
                // raw is nullable, so with no stored state the size is 0, and a raw string of
                // 1,200 characters reports 1200.
                val queryStateSize = manager.queryStatesRepository.raw?.length ?: 0
                metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(queryStateSize))
                // This branch is used only for its side effects, so it returns Unit.
                return Unit
            }
        }
    }
}
