package com.welredor.android.internal

import android.content.Context
import arrow.core.Option
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.SdkEnabledProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.JitterEndTimeProducer
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.identify.AliasProviderService
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.DefaultMetricUpdater
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy
import net.sydalor.android.identity.DispatchingConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.callbacks3.SdkJitterInitializer
import net.sydalor.android.callbacks3.SdkClearPersistentDataCoroutine
import net.sydalor.android.callbacks3.SdkLazyFactory
import net.sydalor.android.callbacks3.SdkRxFunction
import com.welredor.android.context.ClientContextProvider
import java.io.Closeable
import net.sydalor.android.callbacks3.SdkTaskCallable

/**
 * The SDK's running instance, made by its component. [context] is the application it runs in and
 * [errorReporter] the reporter its errors go to; [disposables] holds the subscriptions of its main
 * loop, [functionQueue] queues the API calls made before its running dependencies exist, and
 * [runningDependencies] builds them once.
 */
class Sdk(
    @JvmField val context: Context,
    private val errorReporter: ErrorReporter,
    val configProvider: ConfigProvider,
    val fetchingConfigProvider: FetchingConfigProvider,
    val sdkEnabledProvider: SdkEnabledProvider,
    val metricUpdater: DefaultMetricUpdater,
    val database: WelredorDatabase,
    val repository: SdkRepository,
    val logger: Logger,
    val debugActionRecorder: DebugActionRecorder,
    val clientContextProvider: ClientContextProvider,
    val jitterEndTimeProducer: JitterEndTimeProducer,
    val runningDependencies: dagger.Lazy<RunningDependencies>,
) {
    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val functionQueue = FunctionQueue()

    val sdkScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The alias provider service while the SDK runs enabled; None once it is disabled or stopped. */
    val aliasProviderService: BehaviorSubject<Option<AliasProviderService>> = BehaviorSubject.create()

    private val currentWelredorInformationSyntax by lazy { `Sdk$currentWelredorInformationSyntax$2$1`(this) }

    /** The debug actions, as the SDK's debug screen reads them. */
    val debugActionProvider: DebugActionRecorder get() = debugActionRecorder

    val appTracker: ApplicationStateTrackerImpl by lazy(SdkLazyFactory(this, 6) as () -> ApplicationStateTrackerImpl)
    val internalContextSyntax: InternalContextSyntax by lazy(SdkLazyFactory(this, 7) as () -> InternalContextSyntax)

    /** Which kinds of tracker are open, for the publishing of segment transition events. */
    val shouldPublishTransitionEventsProvider: ShouldPublishTransitionEventsProviderImpl by lazy(SdkLazyFactory(this, 4) as () -> ShouldPublishTransitionEventsProviderImpl)

    /** The page, video and video ad tracker APIs, made on first use. */
    val pageTrackerSyntax: PageTrackerSyntax by lazy(SdkLazyFactory(this, 11) as () -> PageTrackerSyntax)
    val videoTrackerSyntax: VideoTrackerSyntax by lazy(SdkLazyFactory(this, 12) as () -> VideoTrackerSyntax)
    val videoAdTrackerSyntax: `Sdk$videoAdTrackerSyntax$2$1` by lazy(SdkLazyFactory(this, 13) as () -> `Sdk$videoAdTrackerSyntax$2$1`)
    val identitySyntax: IdentitySyntax by lazy(SdkLazyFactory(this, 15) as () -> IdentitySyntax)

    /** The event-tracking API, made on first use. */
    val lazyEventTrackerSyntax: Lazy<Any> = lazy(SdkLazyFactory(this, 9))

    fun errorReporter(): ErrorReporter = errorReporter

    /** Hands the alias provider service of the running dependencies on, or null when there are none. */
    fun setAliasProviderService(service: AliasProviderService?) {
        aliasProviderService.onNext(Option.fromNullable(service))
    }

    /** Logs an error of the SDK's own work. */
    fun logError(message: String, throwable: Throwable) {
        logger.e(throwable) { message }
    }

    /** Where the SDK keeps what the app can read of its current segments, cohorts, reactions and activations. */
    fun currentInformationSyntax(): CurrentWelredorInformationSyntax = currentWelredorInformationSyntax

    /** Starts the config fetch and the main loop on the io scheduler; a start after a failed one is rejected and logged. */
    fun start() {
        // Errors that no Rx chain handles are reported (and so stored and sent) rather than crashing the app.
        RxJavaPlugins.setErrorHandler(DispatchingConsumer(this, 6))
        sdkScope.launch(block = SdkJitterInitializer(this))
        Completable.fromCallable(SdkTaskCallable(this, 0))
            .subscribeOn(Schedulers.io())
            .subscribeBy(SdkRxFunction(this, 0) as (Throwable) -> Unit)
    }

    /** Records that the app used the SDK now. */
    fun trackActivity() = appTracker.trackActivity()

    /** Starts the running dependencies' work outside the main loop; closing the result stops it. */
    fun initialise(): Closeable = SdkLazyFactory(this, 1)() as Closeable

    /** Tears the SDK down: its coroutines are cancelled, then its loop is cleared on the io scheduler, so a later [start] runs again. */
    fun close() {
        SdkLazyFactory(this, 0)()
    }

    /** Clears the SDK's stored configuration, settings and database. */
    suspend fun clearPersistentData(): Result<Unit> =
        withContext(Dispatchers.IO, SdkClearPersistentDataCoroutine(this))
}
