/*
 * One-argument callback whose index selects a step of the SDK's main reactive loop or an error
 * logger. Index 2 pairs each SdkConfiguration with its enabled flag. Index 3 turns that pair into
 * the Completable that runs the SDK. The other indexes log a Throwable. SdkTaskCallable index 0
 * wraps 2 and 3 in SwitchingFunction for map and switchMapCompletable, so each configuration that
 * passes the distinct filter disposes the Completable built for the previous one.
 */
package net.sydalor.android.callbacks3

import android.app.Application
import com.welredor.android.appstate.ApplicationMonitor
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asCompletable
import kotlinx.coroutines.rx2.asFlow
import net.sydalor.android.metrics.ContextualKeyFactory

class SdkRxFunction(
    val sdk: Sdk,
    val index: Int
) : (Any?) -> Any {
    /**
     * Each branch casts its argument first, so passing the wrong type for an index throws before
     * any work runs.
     */
    override fun invoke(p1: Any?) = when (index) {
        0 ->
            with(sdk) {
                p1 as Throwable
                logError("Error initialising welredor", p1)
            }
        1 ->
            with(sdk) {
                p1 as Throwable
                // Disposing the whole composite ends every SDK subscription, not just the failed
                // one. After that, SdkTaskCallable index 0 sees isDisposed and refuses to start
                // again.
                disposables.dispose()
                logError("Unhandled error when starting", p1)
            }
        2 ->
            with(sdk) {
                p1 as SdkConfiguration

                // Builds Pair(isSdkEnabled(config), config). For example, a configuration the
                // provider reports as disabled yields (false, config), which index 3 routes to its
                // disabled branch.
                p1.let(
                    sdkEnabledProvider::isSdkEnabled).to(
                    p1)
            }
        3 ->
            with(sdk) {
                p1 as Pair<*, *>

                val (sdkEnabled, sdkConfiguration) = p1
                sdkEnabled as Boolean
                sdkConfiguration as SdkConfiguration

                // When disabled, the result runs SdkTaskCallable index 4 instead, which completes
                // the function queue with null and sets the alias provider service to null.
                when {
                    sdkEnabled -> {
                        when {
                            // The event cache is trimmed synchronously, while the Completable is
                            // being built and before any monitor is subscribed.
                            sdkConfiguration.featureFlagLimitEventsOnStartup -> {
                                database.eventDao()
                                    .limitEvents(sdkConfiguration.eventsCacheSizeLimit)
                            }
                        }
                        metricUpdater.updateMetrics(ContextualKeyFactory(19))

                        // All parts run in parallel. One failure fails the whole Completable,
                        // which is reported by index 4 in SdkTaskCallable. Disposing it, as when
                        // a new pair replaces this one, cancels the collectors launched here.
                        Completable.mergeArray(
                            Completable.fromCallable(SdkTaskCallable(this, 2)),

                            ApplicationMonitor(context as Application, appTracker)
                                .monitor(),

                            appTracker.monitor(),

                            (sdk.runningDependencies.get() as RunningDependencies)
                                .activationsProvider.activations()
                                .onEach(ReactionsUpdateCoroutine(this))
                                .catch(ActivationErrorHandler(this))
                                .launchIn(sdkScope)
                                .let { job -> job.asCompletable(Dispatchers.IO).doOnDispose { job.cancel() } },

                            (sdk.runningDependencies.get() as RunningDependencies).run {
                            // Under combine, the result emits only after all three sources have
                            // emitted once, and a later emission from any one of them re-runs both
                            // updaters.
                            triggersProviderImpl.querySegmentsObservable().asFlow()
                                .combine(clmCohortProvider.classificationModelCohorts(),
                                    ListMergeSuspend())
                                .combine(contextualInformationProvider.contextualCohorts(),
                                    ListMergeContinuation())
                                .onEach(SegmentCohortUpdater(sdk) as suspend (List<Any?>) -> Unit)
                                .onEach(CohortsUpdatedHandler(sdk) as suspend (List<Any?>) -> Unit)
                                .catch(SegmentErrorReporter(sdk))
                                .launchIn(sdkScope)
                                .let { job -> job.asCompletable(Dispatchers.IO).doOnDispose { job.cancel() } }
                        },

                            Completable.fromCallable(SdkTaskCallable(this, 3)),

                            (sdk.runningDependencies.get() as RunningDependencies)
                                .initialise()
                        )
                    }
                    else ->
                        Completable.fromCallable(SdkTaskCallable(this, 4))
                }
            }
        4 ->
            with(sdk) {
                p1 as Throwable
                // An error ends an Rx stream, so the main loop subscription has already terminated
                // when this runs.
                logError("Unhandled error in main reactive loop", p1)
            }
        else -> sdk.run {
            p1 as Throwable
            // Logs through logger.e with DiagnosticMessages(0) rather than logError.
            // SdkLazyFactory index 0 uses this branch for teardown failures.
            logger.e(p1, DiagnosticMessages(0))
        }
    }
}
