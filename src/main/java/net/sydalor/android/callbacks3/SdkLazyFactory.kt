/*
 * Zero-argument factory whose index picks one SDK value or lifecycle action. Index 0 runs teardown
 * and index 1 starts the running dependencies. Indexes 2 to 16 build objects around the Sdk. Index
 * 17 and above return a Some holding one repository adapter. Each call reads the Sdk's state at
 * that moment, so the result depends on when it is invoked.
 */
package net.sydalor.android.callbacks3

import arrow.core.Some
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.debug.DebugViewModel
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.internal.EventTrackerSyntax
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import com.welredor.android.internal.`Sdk$currentWelredorInformationSyntax$2$1`
import com.welredor.android.internal.`Sdk$errorReporterWrapper$2$1`
import com.welredor.android.internal.`Sdk$eventTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$globalContextSyntax$2$1`
import com.welredor.android.internal.`Sdk$identitySyntax$2$1`
import com.welredor.android.internal.`Sdk$internalContextSyntax$2$1`
import com.welredor.android.internal.`Sdk$metricTrackerWrapper$2$1`
import com.welredor.android.internal.`Sdk$pageTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$triggersProviderSyntax$2$1`
import com.welredor.android.internal.`Sdk$videoAdTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$videoTrackerSyntax$2$1`
import com.welredor.android.internal.appnexusadimpression.AppNexusAdImpressionTracker
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.cancel
import net.sydalor.android.metrics.ContextualKeyFactory

class SdkLazyFactory(
    val sdk: Sdk,
    val index: Int
) : () -> Any {
    /**
     * Branches return unrelated types, so callers must cast the Any to what their index produces.
     * An index above 19, or a negative one, falls to the activations adapter branch.
     */
    override fun invoke() = when (index) {
        0 ->
            with(sdk) {
                // Cancelling sdkScope first stops the collectors that SdkRxFunction index 3
                // launched there, before the rest of teardown is scheduled.
                sdkScope.cancel()

                // SdkTaskCallable index 1 closes the app tracker and clears disposables on the io
                // scheduler. A failure there is logged by SdkRxFunction index 5.
                disposables.add(
                    Completable.fromCallable(SdkTaskCallable(this, 1))
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(SdkRxFunction(this, 5) as (Throwable) -> Unit)
                )
            }
        1 ->
            with(sdk) {
                metricUpdater.updateMetrics(ContextualKeyFactory(18))
                // Metrics are updated before this line, so the update happens even if the cast or
                // initialise() throws. Only an error handler is attached: SdkRxFunction index 1
                // disposes every SDK disposable and logs. The subscription is returned wrapped in
                // an SdkCloser.
                Some((Some(runningDependencies.get()).value as RunningDependencies).initialise()).value
                    .subscribeBy(SdkRxFunction(this, 1) as (Throwable) -> Unit)
                    .let { SdkCloser(this, it) }
            }
        // Each of indexes 2 to 16 builds a new object on every call, because nothing here caches.
        2 ->
            `Sdk$metricTrackerWrapper$2$1`(sdk)
        3 ->
            `Sdk$errorReporterWrapper$2$1`(sdk)
        4 ->
            ShouldPublishTransitionEventsProviderImpl(sdk.configProvider,
                sdk.sdkScope)
        5 ->
            DebugViewModel(sdk.debugActionProvider)
        6 ->
            ApplicationStateTrackerImpl(sdk.configProvider)

        7 ->
            `Sdk$internalContextSyntax$2$1`(sdk)
        8 ->
            `Sdk$globalContextSyntax$2$1`(sdk)
        9 ->
            `Sdk$eventTrackerSyntax$2$1`(sdk)

        // This reads sdk.lazyEventTrackerSyntax.value, so lazyEventTrackerSyntax is forced here, and the cast throws if it holds anything
        // but an EventTrackerSyntax.
        10 ->
            AppNexusAdImpressionTracker((sdk.lazyEventTrackerSyntax.value as EventTrackerSyntax).contextualEventTracker(), sdk.clientContextProvider, sdk.errorReporter())

        11 ->
            `Sdk$pageTrackerSyntax$2$1`(sdk)

        12 ->
            `Sdk$videoTrackerSyntax$2$1`(sdk)

        13 ->
            `Sdk$videoAdTrackerSyntax$2$1`(sdk)

        14 ->
            `Sdk$triggersProviderSyntax$2$1`(sdk)

        15 ->
            `Sdk$identitySyntax$2$1`(sdk)

        16 ->
            `Sdk$currentWelredorInformationSyntax$2$1`(sdk)

        // The current running dependencies are read at call time, and the cast throws if none are
        // held. The result is always Some and never None, whatever the adapter holds.
        17 ->
            Some(
                (Some(sdk.runningDependencies.get()).value as RunningDependencies)
                    .currentSegmentsRepositoryAdapter
            )

        18 -> Some(
            (Some(sdk.runningDependencies.get()).value as RunningDependencies)
                .currentReactionsRepositoryAdapter
        )
        19 -> Some(
            (Some(sdk.runningDependencies.get()).value as RunningDependencies)
                .currentCohortsRepositoryAdapter
        )
        else -> Some(
            (Some(sdk.runningDependencies.get()).value as RunningDependencies)
                .currentActivationsRepositoryAdapter
        )
    }
}
