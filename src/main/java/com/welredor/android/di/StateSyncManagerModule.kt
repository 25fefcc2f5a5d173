/*
 * Wires the state-sync engine's dependencies for Dagger. The nested abstract module binds
 * implementation classes to their interfaces as singletons, and the object's provider methods
 * expose event streams, schedulers, repository adapters, the script endpoint function and
 * delegating wrappers. Qualifiers from @Named keep same-typed dependencies apart, such as the two
 * Observable<List<EventEntity>> streams and the two Scheduler bindings. FetchingScriptProvider
 * injects the endpoint and both wrappers from here.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.engine.EngineManager
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.engine.ScriptProviderImpl
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.ProcessedEventHandler
import com.welredor.android.event.ProcessedEventHandlerImpl
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.QueryStates

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Named
import javax.inject.Singleton

import kotlin.Pair

@Module
internal object StateSyncManagerModule {
    @Module
    abstract class Bindings {
        @Binds
        @Named("default")
        @Singleton
        internal abstract fun bindScriptProvider(impl: ScriptProviderImpl): ScriptProvider

        @Binds
        @Singleton
        internal abstract fun bindProcessedEventHandler(impl: ProcessedEventHandlerImpl): ProcessedEventHandler

        @Binds
        @Singleton
        internal abstract fun bindSegmentEventProcessor(impl: SegmentEventProcessorImpl): SegmentEventProcessor

        @Binds
        @Singleton
        internal abstract fun bindStateSyncEngine(impl: NativeStateSyncEngine): StateSyncEngine

        /**
         * StateSyncManager is exposed as EngineManager, while StateSyncEngine resolves to
         * NativeStateSyncEngine.
         */
        @Binds
        @Singleton
        internal abstract fun bindStateSyncManager(impl: StateSyncManager): EngineManager

        @Binds
        @Singleton
        internal abstract fun bindLookalikeDataProvider(impl: LookalikeDataProviderImpl): LookalikeDataProvider
    }

    @Provides
    @Singleton
    @Named("eventSource")
    internal fun provideEventSource(eventAggregator: EventAggregator): Observable<List<EventEntity>> = eventAggregator.events

    @Provides
    @Singleton
    @Named("segmentEventScheduler")
    internal fun provideSegmentEventScheduler(): Scheduler = Schedulers.io()

    /**
     * This has the same type as eventSource, so only the qualifier chooses between aggregated
     * events and EventProcessor's output.
     */
    @Provides
    @Singleton
    @Named("processedEvents")
    internal fun provideProcessedEvents(eventProcessor: EventProcessor): Observable<List<EventEntity>> = eventProcessor.processedEvents

    /**
     * One thread backs this scheduler and the binding is a singleton, so all work scheduled on it
     * runs one task at a time, in submission order.
     */
    @Provides
    @Singleton
    @Named("engineScheduler")
    internal fun provideEngineScheduler(): Scheduler =
        Schedulers.from(Executors.newSingleThreadExecutor { runnable -> Thread(runnable) })

    /**
     * The three repository providers differ only in the RepositoryKey entry and the stored type,
     * and each builds from the factory qualified repositoryAdapterFactory.
     */
    @Provides
    @Singleton
    @Named("internalQueryStatesRepository")
    internal fun provideInternalQueryStatesRepository(@Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory): NamedRepositoryAdapter<Pair<String, QueryStates>> =
        RepositoryKey.InternalQueryStates.repository(factory)

    @Provides
    @Singleton
    @Named("lookalikeDataRepository")
    internal fun provideLookalikeDataRepository(@Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory): NamedRepositoryAdapter<LookalikeData?> =
        RepositoryKey.LookalikeData.repository(factory)

    @Provides
    @Singleton
    @Named("stateSyncScriptRepository")
    internal fun provideStateSyncScriptRepository(@Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory): NamedRepositoryAdapter<String?> =
        RepositoryKey.StateSyncScript.repository(factory)

    /**
     * This unqualified binding satisfies FetchingScriptProvider's endpoint parameter, which calls
     * it with the workspace id.
     */
    @Provides
    @Singleton
    internal fun provideEndpoint(api: ScriptApi): Function1<String, Single<String>> = api::getNativeStateSyncJson

    /**
     * Kotlin delegation builds a distinct object that forwards every interface call to the
     * stateSyncScriptRepository singleton, so both qualifiers reach the same adapter.
     */
    @Singleton
    @Provides
    @Named("lazySyncScriptRepository")
    internal fun provideLazyRepository(
        @Named("stateSyncScriptRepository") repository: NamedRepositoryAdapter<String?>
    ): NamedRepositoryAdapter<String?> = object : NamedRepositoryAdapter<String?> by repository {}

    /**
     * This uses the same delegation: a separate instance under its own qualifier, with every call
     * going to the default NetworkErrorHandler.
     */
    @Provides
    @Singleton
    @Named("lazyNetworkErrorHandler")
    internal fun provideLazyNetworkErrorHandler(
        @Named("default") networkErrorHandler: NetworkErrorHandler,
    ): NetworkErrorHandler = object : NetworkErrorHandler by networkErrorHandler {}
}
