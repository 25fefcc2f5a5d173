/*
 * Callable whose index selects one SDK lifecycle step. Index 0 starts the main reactive loop and
 * index 1 tears it down. Indexes 2 and 3 hand running-dependency parts to the Sdk when enabled,
 * and the else branch sets them to null when disabled. Indexes 1 to 4 run through
 * Completable.fromCallable.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import net.sydalor.android.callbacks2.SwitchingFunction
import net.sydalor.android.di3.DefinitionDispatcher4
import net.sydalor.android.filters.DistinctChangeFilter

class SdkTaskCallable(
    val sdk: Sdk,
    val index: Int
) : Callable<Any> {
    override fun call() = when (index) {
        0 ->
            with(sdk) {
                // This check sits outside the try below, so once SdkRxFunction index 1 has
                // disposed everything, a later start throws to the caller instead of being logged.
                if (disposables.isDisposed) {
                    throw IllegalStateException("Welredor has already been initialized")
                }
                try {
                    // The fetch and the configuration loop are merged, so an error in either ends
                    // both and reaches SdkRxFunction index 4.
                    disposables.add(Completable.mergeArray(

                        // Fetch configuration
                        fetchingConfigProvider.run(),

                        // Initialise main Dependencies Loop
                        configProvider.configuration
                            .map(
                                SwitchingFunction(
                                    SdkRxFunction(
                                        this,
                                        2
                                    ), 12
                                )
                            )
                            .distinctUntilChanged(DistinctChangeFilter(
                                DefinitionDispatcher4(15),
                                14
                            ))
                            .switchMapCompletable(
                                SwitchingFunction(
                                    SdkRxFunction(
                                        this,
                                        3
                                    ),
                                    14
                                ) as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>
                            )
                    ).doOnDispose(DisposeAction(this, 1))
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                            SdkRxFunction(this, 4) as (Throwable) -> Unit
                        )
                    )
                    // The close hook is set only if subscribing succeeded. If anything above
                    // throws, the catch logs the error and no hook is registered.
                    appTracker.setCloseable(MetricsStoreCloser(this))
                } catch (t: Throwable) {
                    logError("Unhandled error starting main reactive loop", t)
                }
            }
        1 ->
            with(sdk) {
                appTracker.close()
                disposables.clear()
            }
        2 ->
            sdk.setAliasProviderService(
                (sdk.runningDependencies.get() as RunningDependencies).aliasProviderService
            )

        // mergeArray subscribes its sources in order, so this completes the queue before the
        // running dependencies' initialise() in the same merge is subscribed.
        3 ->
            sdk.functionQueue.completeQueue(
                (sdk.runningDependencies.get() as RunningDependencies)
            )
        else ->
            with(sdk) {
                // The disabled counterpart of indexes 3 and 2, with null in place of the running
                // dependencies.
                functionQueue.completeQueue(null)
                setAliasProviderService(null)
            }
    }
}
