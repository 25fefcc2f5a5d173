/*
 * Implements one Function1 whose behaviour is picked by the integer kind: each branch casts the
 * three constructor values, and usually the invoke argument, to the types that branch needs, then
 * does one job. The jobs include registering saved-state or lifecycle observers, completing a task
 * from a Deferred, logging and forwarding tracking events, publishing or deleting metric batches,
 * filling an ad request, and building Rx chains for state sync, enrichment sources and event
 * enrichment. The dispatcher's own fields never change, but some branches mutate objects passed
 * in. The values a caller supplies must match the types of the chosen kind, or the cast throws
 * ClassCastException. Branches returning Rx types do no work until subscribed.
 */
package net.sydalor.android.di

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.saveable.`SaveableStateHolderImpl$SaveableStateProvider$lambda$7$lambda$6$lambda$5$$inlined$onDispose$1`
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$19$lambda$18$$inlined$onDispose$1`
import androidx.sqlite.db.SupportSQLiteDatabase
import arrow.core.Tuple4
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.location.GooglePlayLocationUtils
import com.braze.storage.GeofenceDataStoreProvider
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.hearst.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.AdLoaderBase
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.getCoidFromUriLastPath
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.welredor.android.EventProperties
import com.welredor.android.EventTrackerImpl
import com.welredor.android.ScopedTrackerImpl
import com.welredor.android.ViewId
import com.welredor.android.common.isClientError
import com.welredor.android.common.log
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.`StateSyncManager$handleIdentityAndSessionChanges$lambda$89$$inlined$zip$1`
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.event.EventEnricherImpl
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.internal.ActivityTrackerSyntax
import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.metrics.db.MetricDao_Impl
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import com.welredor.queryengine.queries.QueryStates
import com.pushly.android.`LiveActivitiesImpl$Companion`
import com.pushly.android.PushSDK
import com.pushly.android.d_2
import com.pushly.android.models.ContentState
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import net.sydalor.android.a4.DistinctChangeFilter
import net.sydalor.android.callbacks.SingleCaptureLambda
import net.sydalor.android.b1.LifecycleEventAdapter
import net.sydalor.android.tasks.CallableWrapper
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.callbacks3.EventTrackedMessage
import net.sydalor.android.gq.FailureListener
import net.sydalor.android.gq.ObserverAdapter
import net.sydalor.android.tracking.FunctionWrapper
import net.sydalor.android.p4.LifecycleObserverAdapter
import net.sydalor.android.q8.MessageFormatter
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.dispatch6.IndexedFunctionAdapter
import net.sydalor.android.u5.ValueForwarder
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.adapters.KeyedLambda
import net.sydalor.android.sync.LambdaDispatcher
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.sync.StatelessLambda
import net.sydalor.android.xu.SegmentMapper
import net.sydalor.android.event.PropertyEnricher
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Runs one of several callbacks, chosen by [kind], on the three captured
 * values and the argument it is invoked with.
 */
class CallbackDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch's value becomes the result: side-effect-only branches yield Unit, and the others
     * return what their last call returns. Any kind outside 0 to 25, including negative values,
     * falls through to the event-enrichment branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            // Kind 0 makes the child registry the live owner of the key held in second, inside the
            // holder's map of registries.
            0 -> {
                val holder = first as SaveableStateHolderImpl
                val registry = third as SaveableStateRegistryWrapper
                // Registering a key that already has a live registry throws
                // IllegalArgumentException, so two providers never share one key at the same time.
                if (holder.registries.contains(second)) {
                    val message = MessageFormatter.surround(second, "Key ", " was used multiple times ")
                    throw IllegalArgumentException(message.toString())
                }
                // Once a live registry takes over the key, its saved state is dropped from
                // savedStates, so the registry becomes the only place that key's values are kept.
                holder.savedStates.remove(second)
                holder.registries.set(second, registry)
                // The object built from the holder, key and registry is this branch's return
                // value.
                `SaveableStateHolderImpl$SaveableStateProvider$lambda$7$lambda$6$lambda$5$$inlined$onDispose$1`(
                    holder,
                    second,
                    registry,
                )
            }
            // Kind 1 carries the outcome of a finished Deferred into a TaskCompletionSource; the
            // argument is the completion cause.
            1 -> {
                val tokenSource = first as CancellationTokenSource
                val deferred = second as Deferred<Any?>
                val completionSource = third as TaskCompletionSource<Any?>
                // A CancellationException cause cancels the token source, and the completion
                // source is left untouched.
                if (argument is CancellationException) {
                    tokenSource.cancel()
                } else {
                    // getCompletionExceptionOrNull and getCompleted throw IllegalStateException on
                    // a Deferred that hasn't finished, so this branch relies on being run after
                    // completion.
                    val completionException = deferred.getCompletionExceptionOrNull()
                    if (completionException == null) {
                        completionSource.setResult(deferred.getCompleted())
                    } else {
                        // setException accepts only Exception, so a Throwable such as an Error is
                        // wrapped in RuntimeExecutionException first.
                        val exception = completionException as? Exception
                        completionSource.setException(
                            exception ?: RuntimeExecutionException(completionException)
                        )
                    }
                }
                Unit
            }
            // Kind 2 logs a page event at info level, marks activity on the syntax, then forwards
            // the event name and properties, which may be null, to the tracker, in that order.
            2 -> {
                val tracker = first as `PageTrackerSyntax$DefaultImpls$1`
                val eventName = second as String
                val properties = third as EventProperties?
                val viewId = tracker.viewId
                val syntax: PageTrackerSyntax = tracker.syntax
                syntax.logger.i(message = EventTrackedMessage(viewId, eventName, properties, 0))
                syntax.trackActivity()
                tracker.tracker.track(eventName, properties)
                Unit
            }
            // Kind 3 logs an ad event with no properties, then tracks it by name alone.
            3 -> {
                val tracker = first as `VideoAdTrackerSyntax$DefaultImpls$1`
                val viewId = second as ViewId
                val eventName = third as String
                tracker.logAdEvent(viewId, eventName, null)
                tracker.tracker.track(eventName)
                Unit
            }
            // Kind 4 follows the steps of kind 2 for a video tracker. Only the syntax type and the
            // last value given to EventTrackedMessage differ.
            4 -> {
                val tracker = first as `VideoTrackerSyntax$DefaultImpls$1`
                val eventName = second as String
                val properties = third as EventProperties?
                val viewId = tracker.viewId
                val syntax: VideoTrackerSyntax = tracker.syntax
                syntax.logger.i(message = EventTrackedMessage(viewId, eventName, properties, 2))
                syntax.trackActivity()
                tracker.tracker.track(eventName, properties)
                Unit
            }
            // Kind 5 marks activity and then starts playback tracking; a null position is passed
            // on to play unchanged.
            5 -> {
                val syntax: ActivityTrackerSyntax = first as VideoTrackerSyntax
                val tracker = second as `VideoTrackerSyntax$DefaultImpls$1`
                val position = third as Long?
                syntax.trackActivity()
                tracker.tracker.play(position)
                Unit
            }
            // Kind 6 runs once a ReviewInfo is available and starts the in-app review flow for the
            // captured activity.
            6 -> {
                val verifier = first as StoreRatingsPopupVerifier
                val manager = second as ReviewManager
                val activity = third as Activity
                val info = argument as ReviewInfo
                // Timber.tag applies only to the next log call on this thread, so it has to come
                // right before Timber.i.
                Timber.tag(verifier.LOG_TAG)
                Timber.i("Got the PlayStore ReviewInfo object. Trying to launch review flow.")
                // The failure listener is attached first. The success listener goes through
                // DistinctChangeFilter and is added to the task that addOnFailureListener returns.
                val task = manager.launchReviewFlow(activity, info)
                    .addOnFailureListener(FailureListener(verifier, 1))
                val onSuccess = SingleCaptureLambda(verifier, 18)
                task.addOnSuccessListener(DistinctChangeFilter(onSuccess, 23))
                Unit
            }
            7 -> {
                // Kind 7 deletes rows from the named table and returns the count from
                // SupportSQLiteDatabase.delete. A null whereClause deletes every row, and
                // whereArgs fill the placeholders in the clause.
                val table = first as String
                val whereClause = second as String?
                val whereArgs = third as Array<Any?>?
                val database = argument as SupportSQLiteDatabase
                database.delete(table, whereClause, whereArgs)
            }
            // Kind 8 hands the tracker, event name, properties and the failure to logTrackFailure
            // and returns its result.
            8 ->
                EventTrackerImpl.logTrackFailure(
                    first as EventTrackerImpl,
                    second as String,
                    third as EventProperties?,
                    argument as Throwable,
                )
            // Kind 9 reports view time only when the argument is true; a false argument does
            // nothing.
            9 -> {
                val running = first as ScopedTrackerImpl.State.Running
                val currentTime = second as Function0<Any?>
                val onViewed = third as Function2<Any?, Any?, Any?>
                if (argument as Boolean) {
                    // For Paused the stored total is used as it stands. For Resumed the time since
                    // resuming is added: resumedTimeStamp 10000, accumulatedTime 4000 and a
                    // current time of 15500 give 15500 − 10000 + 4000 = 9500 ms. Another subtype
                    // of Running throws NoWhenBranchMatchedException.
                    val accumulatedTime: Long = when (running) {
                        is ScopedTrackerImpl.State.Running.Paused -> running.accumulatedTime
                        is ScopedTrackerImpl.State.Running.Resumed ->
                            (currentTime.invoke() as Number).toLong() - running.resumedTimeStamp + running.accumulatedTime
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // TimeUnit.convert truncates, so 9500 ms becomes 9 seconds and any total under
                    // 1000 ms becomes 0.
                    val seconds = TimeUnit.SECONDS.convert(accumulatedTime, TimeUnit.MILLISECONDS)
                    onViewed.invoke(running.percentageViewed, seconds)
                }
                Unit
            }
            // Kind 10 handles a failed publish. Only an HttpException whose code counts as a
            // client error deletes the batch's context and metrics; any other error leaves them
            // stored.
            10 -> {
                val publisher = first as MetricPublisher
                val context = second as MetricContextEntity?
                val metrics = third as List<MetricEntity>?
                val error = argument as Throwable
                if (error is HttpException && isClientError(error.code())) {
                    val dao: MetricDao = publisher.metricDao
                    // Both values must be non-null on this path, since !! throws
                    // NullPointerException otherwise.
                    dao.delete(context!!, metrics!!)
                }
                Unit
            }
            // Kind 11 splits the metrics into batches of at most metricBatchSizeLimit. With 250
            // metrics and a limit of 100, chunked gives batches of 100, 100 and 50. chunked throws
            // IllegalArgumentException for a limit of zero or less.
            11 -> {
                val configuration = first as SdkConfiguration
                val publisher = second as MetricPublisher
                val context = third as MetricContextEntity
                val metrics = argument as List<MetricEntity>
                val batches = Flowable.fromIterable(metrics.chunked(configuration.metricBatchSizeLimit))
                // Each batch is logged before publishBatch maps it to a Completable. The returned
                // Completable finishes only after every batch's Completable has completed, and it
                // fails if any of them fails.
                val loggedBatches = batches.log(publisher.logger, "Attempting to publish metrics")
                val publishBatch = SwitchedLambda(21, publisher, context)
                loggedBatches.flatMapCompletable(FunctionWrapper(publishBatch, 16))
            }
            // Kind 12 passes the DAO, the context and the metrics to MetricDao_Impl.a and returns
            // its result.
            12 ->
                MetricDao_Impl.a(
                    first as MetricDao_Impl,
                    second as MetricContextEntity,
                    third as List<MetricEntity>,
                )
            // Kind 13 fills the ad request builder from the activity's page metadata and returns
            // Unit; the builder is changed in place.
            13 -> {
                val base = first as AdLoaderBase
                val builder = second as AdManagerAdRequest.Builder
                val customParams = third as Map<String, String>?
                val activity = argument as HTVActivity
                val currentLocation: Location? =
                    base.locationHelperDelegate.value.currentLocation
                val meta: Meta? = activity.meta
                var url: String? = meta?.url
                // A blank URL is treated like a missing one, so setContentUrl is skipped and
                // contentId stays as it is.
                if (url == null || url.isBlank()) {
                    url = null
                }
                if (url != null) {
                    builder.setContentUrl(url)
                    // contentId is set at most once: only while it is still null, and only when
                    // the parsed ID is positive. A result of 0 or less leaves it null so a later
                    // call can try again.
                    if (base.contentId == null) {
                        var uri: Uri? = null
                        val pageUrl = activity.meta?.url
                        if (pageUrl != null) {
                            uri = Uri.parse(pageUrl)
                        }
                        val coid = getCoidFromUriLastPath(uri)
                        if (coid > 0) {
                            base.contentId = coid.toString()
                        }
                    }
                }
                // A null customParams becomes an empty map, so the targeting helper always gets a
                // map. The helper's result is logged at debug level, and each entry is then added
                // to the builder as a custom targeting pair.
                val targeting = base.populateCustomTargetingParams(
                    activity,
                    currentLocation,
                    customParams ?: emptyMap(),
                )
                val message = "Additional Custom Targeting Parameters: $targeting"
                Timber.tag(base.HUB_LOG_TAG)
                Timber.d(message)
                for ((key, value) in targeting) {
                    builder.addCustomTargeting(key, value)
                }
                Unit
            }
            // Kind 14 passes the three nullable captured values and the BrazeUser argument to
            // UserJavascriptInterfaceBase.j and returns its result.
            14 ->
                UserJavascriptInterfaceBase.j(
                    first as Int?,
                    second as Month?,
                    third as Int?,
                    argument as BrazeUser,
                )
            // Kind 15 passes the three nullable captured values and the BrazeUser argument to
            // UserJavascriptInterfaceBase.l and returns its result.
            15 ->
                UserJavascriptInterfaceBase.l(
                    first as String?,
                    second as Double?,
                    third as Double?,
                    argument as BrazeUser,
                )
            // Kind 16 switches the mediator to the LiveData produced by transform. current holds
            // the active source across calls and is updated here.
            16 -> {
                val transform = first as Function1<Any?, Any?>
                val current = second as Ref.ObjectRef<LiveData<Any?>?>
                val mediator = third as MediatorLiveData<Any?>
                val next = transform.invoke(argument) as LiveData<Any?>?
                val previous = current.element
                // The check uses identity, so returning the same instance keeps the existing
                // subscription, while an equal but separate instance still replaces it. The old
                // source is removed before the new one is added, so the mediator never follows
                // both. A null result leaves the mediator with no source.
                if (previous !== next) {
                    if (previous != null) {
                        mediator.removeSource(previous)
                    }
                    current.element = next
                    if (next != null) {
                        val forward = ValueForwarder(mediator, 1)
                        mediator.addSource(next, ObserverAdapter(forward, 1))
                    }
                }
                Unit
            }
            // Kind 17 registers a resume/pause observer on the owner's lifecycle. pending is
            // shared by the observer and the returned object, and starts out holding null.
            17 -> {
                val owner = first as LifecycleOwner
                val scope = second as LifecycleResumePauseEffectScope
                val effect = third as Function1<Any?, Any?>
                val pending = Ref.ObjectRef<Any?>()
                val observer = LifecycleObserverAdapter(scope, pending, effect, 1)
                owner.lifecycle.addObserver(observer)
                `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`(
                    owner,
                    observer,
                    pending,
                )
            }
            // Kind 18 does the same as kind 17 for start/stop effects; it builds the adapter with
            // its own mode value and returns the start-effect object.
            18 -> {
                val owner = first as LifecycleOwner
                val scope = second as LifecycleStartStopEffectScope
                val effect = third as Function1<Any?, Any?>
                val pending = Ref.ObjectRef<Any?>()
                val observer = LifecycleObserverAdapter(scope, pending, effect, 2)
                owner.lifecycle.addObserver(observer)
                `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$19$lambda$18$$inlined$onDispose$1`(
                    owner,
                    observer,
                    pending,
                )
            }
            // Kind 19 observes the owner's lifecycle for the given event with a
            // LifecycleEventAdapter that holds the state. It returns the object built from the
            // owner and that observer.
            19 -> {
                val owner = first as LifecycleOwner
                val event = second as Lifecycle.Event
                val state = third as State<*>
                val observer = LifecycleEventAdapter(3, event, state)
                owner.lifecycle.addObserver(observer)
                `LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`(owner, observer)
            }
            // Kind 20 passes the context, pending intent, geofence store provider and the list
            // argument to GooglePlayLocationUtils.a and returns its result.
            20 ->
                GooglePlayLocationUtils.a(
                    first as Context,
                    second as PendingIntent,
                    third as GeofenceDataStoreProvider,
                    argument as List<*>,
                )
            // Kind 21 reacts to an identity or session change; the argument pairs the user and
            // session IDs with a new-session flag.
            21 -> {
                val manager = first as StateSyncManager
                val scheduler = second as EngineScheduler
                val tracker = third as StateSyncEngineStateTracker
                val pair = argument as Pair<*, *>
                val userIdAndSessionId = pair.component1() as UserIdAndSessionId
                val isNewSession = pair.component2() as Boolean
                // Each firstOrError takes only the first value a source emits, and fails with
                // NoSuchElementException if that source completes without emitting.
                val thirdPartyData = manager.thirdPartyDataProvider.thirdPartyDataObservable().firstOrError()
                val lookalikeData = manager.lookalikeDataProvider.lookalikeData().firstOrError()
                val latest = manager.connectivityProvider.observable.firstOrError()
                val mapper = StatelessLambda(2)
                val mappedLatest = latest.map(IndexedFunctionAdapter(mapper, 22))
                // Single.zip waits for all three values, then combines them with the identity and
                // the flag. It fails as soon as any input fails.
                val zipped = Single.zip(
                    thirdPartyData,
                    lookalikeData,
                    mappedLatest,
                    `StateSyncManager$handleIdentityAndSessionChanges$lambda$89$$inlined$zip$1`(
                        userIdAndSessionId,
                        isNewSession,
                    ),
                )
                // After zipping, the values are delivered on the engine scheduler, and doOnNext
                // runs the manager-and-tracker callback for each emitted value. The Observable is
                // returned without being subscribed.
                val observable: Observable<*> = zipped.toObservable().distinctUntilChanged()
                    .observeOn(scheduler.engineScheduler())
                val onNext = LambdaDispatcher(manager, tracker, 1)
                observable.doOnNext(ConsumerAdapter(onNext, 14))
            }
            // Kind 22 packs the query states, both lists and the pair argument into one Tuple4, in
            // that order.
            22 -> {
                val states = first as QueryStates
                val firstList = second as List<*>
                val secondList = third as List<*>
                val pair = argument as Pair<*, *>
                Tuple4(states, firstList, secondList, pair)
            }
            // Kind 23 passes the two nullable strings, the content state and the PushSDK argument
            // to the companion's a and returns its result.
            23 ->
                `LiveActivitiesImpl$Companion`.a(
                    first as String?,
                    second as String?,
                    third as ContentState?,
                    argument as PushSDK,
                )
            // Kind 24 passes the two nullable strings, the nullable list and the PushSDK argument
            // to d_2.a and returns its result.
            24 ->
                d_2.a(
                    first as String?,
                    second as String?,
                    third as List<*>?,
                    argument as PushSDK,
                )
            // Kind 25 builds one enrichment source from a timeout given in seconds as the
            // argument.
            25 -> {
                val provider = first as EnrichmentSourceProvider
                val fetch = second as Function0<Any?>
                val sourceName = third as String
                val timeout = argument as Int
                // A negative timeout turns the source off by returning an empty Maybe, so fetch is
                // never called.
                if (timeout < 0) {
                    Maybe.empty<Any?>()
                } else {
                    // Single.defer calls fetch again on each subscription. The error-logging
                    // transformer sits before timeout in the chain, so a TimeoutException raised
                    // by timeout does not pass through it. toMaybe then turns success into a value
                    // and failure into an error.
                    Single.defer(CallableWrapper(fetch, 7) as java.util.concurrent.Callable<io.reactivex.SingleSource<Any?>>)
                        .compose(provider.networkErrorHandler.logError(errorMessageFunc = KeyedLambda(sourceName, 8)))
                        .timeout(timeout.toLong(), TimeUnit.SECONDS)
                        .toMaybe()
                }
            }
            else -> {
                // The default branch builds a Single holding the enriched event properties for the
                // given client info and SDK configuration.
                val properties = first as EventProperties?
                val info = second as ClientInfo
                val enricher = third as EventEnricherImpl
                val configuration = argument as SdkConfiguration
                // Enrichment counts as on when either contextual enrichment or segmentation is
                // enabled.
                val enrichmentOn = configuration.contextual.enrichmentEnabled ||
                    configuration.contextual.segmentationEnabled
                // With no properties and enrichment off, the result is a map with only the
                // "client" entry, and no source is queried.
                val single: Single<*> = if (properties == null && !enrichmentOn) {
                    Single.just(mapOf("client" to info))
                } else {
                    // The geo, Watson and contextual sources are created up front, but as Maybes
                    // they do no work until the chain below subscribes.
                    val sources: EnrichmentSourceProvider = enricher.enrichmentSourceProvider
                    val geo: Maybe<GeoIspInformation> = sources.geoSource()
                    val watson: Maybe<WatsonInformation> = sources.watsonSource(info)
                    val contextual: Maybe<ContextualInformation> =
                        sources.contextualInformationSource(info, properties)
                    val propertiesMaybe = Maybe.fromCallable(CallableWrapper(properties, 8))
                    val enrichProperties = PropertyEnricher(enricher, geo, watson, 0)
                    // If the properties Maybe completes empty, switchIfEmpty supplies an empty
                    // LinkedHashMap, so the chain still yields exactly one map for the next steps.
                    val enriched = propertiesMaybe.flatMap(MappingAdapter(enrichProperties, 7) as io.reactivex.functions.Function<Any?, io.reactivex.MaybeSource<Any>>)
                        .switchIfEmpty(Single.just(LinkedHashMap<Any?, Any?>()))
                    // Segmentation runs on the geo- and Watson-enriched map and uses the
                    // contextual source and the configuration.
                    val segmentMapper = SegmentMapper(enricher, contextual, configuration)
                    val segmented = enriched.flatMap(MappingAdapter(segmentMapper, 13) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                    // The final map step applies SwitchingFunction1, which captures the client
                    // info, to the segmented result.
                    val addClient = SwitchingFunction1(info, 20)
                    segmented.map(MappingAdapter(addClient, 14))
                }
                single
            }
        }
    }
}
