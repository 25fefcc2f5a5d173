/*
 * Routes a single function object to one of thirty bodies. Each body receives the captured payload
 * and the call argument, casts both to the types it expects and then does its own work. The
 * integer selector fixed at construction picks the body on every call. These bodies register
 * dependencies, build Rx streams, update state copies and launch coroutines. A payload or argument
 * of the wrong type fails at the cast inside the chosen body, so each caller must pair its
 * selector with matching values.
 */
package net.sydalor.android.coroutines

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.sqlite.db.SupportSQLiteDatabase

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple7

import com.braze.storage.u1
import com.hearst.magnumapi.network.ApiResult
import com.hearst.magnumapi.network.dewy.FullWeather
import com.hearst.magnumapi.network.getOrNull
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.content.PlaylistItemResponse
import com.hearst.magnumapi.network.model.content.Video
import com.hearst.magnumapi.network.model.data.FeedData
import com.hearst.magnumapi.network.model.data.WidgetData
import com.torneren.android.app.activity.UtilityMapActivity
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.feed.FeedAndWeatherData
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.LocationGetterCoroutine
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.welredor.android.EventTrackerImpl
import com.welredor.android.ScopedTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandlerImpl
import com.welredor.android.rhinoengine.NativeStateSyncEngine

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

import net.sydalor.android.callbacks2.ValueMapFunction
import net.sydalor.android.callbacks5.MovableReferenceHolder
import net.sydalor.android.di.ContextBeanFactory
import net.sydalor.android.rx.FilterPredicateWrapper
import net.sydalor.android.lambdas2.SwitchLambda
import net.sydalor.android.startup.HeaderLoadCoroutine
import net.sydalor.android.tracking.FunctionWrapper

import org.koin.core.module.Module
import org.koin.dsl.bind

import timber.log.Timber

/**
 * One function object shared by many unrelated lambdas: [selector] picks the body,
 * [payload] is the value that body captured.
 */
class LambdaDispatcher(
    val payload: Any?,
    val selector: Int
): (Any?) -> Any? {

    /**
     * The tracker argument is not kept; only the metric becomes the payload, paired with selector
     * 12.
     */
    constructor(impl: MetricTrackerImpl, metric: Metric) : this(metric, 12)

    /**
     * The else branch catches every selector outside 0 to 28, including negatives and values above
     * 29, and sends them all to dispatch29.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> dispatch0(payload, p1)
            1 -> dispatch1(payload, p1)
            2 -> dispatch2(payload, p1)
            3 -> dispatch3(payload, p1)
            4 -> dispatch4(payload, p1)
            5 -> dispatch5(payload, p1)
            6 -> dispatch6(payload, p1)
            7 -> dispatch7(payload, p1)
            8 -> dispatch8(payload, p1)
            9 -> dispatch9(payload, p1)
            10 -> dispatch10(payload, p1)
            11 -> dispatch11(payload, p1)
            12 -> dispatch12(payload, p1)
            13 -> dispatch13(payload, p1)
            14 -> dispatch14(payload, p1)
            15 -> dispatch15(payload, p1)
            16 -> dispatch16(payload, p1)
            17 -> dispatch17(payload, p1)
            18 -> dispatch18(payload, p1)
            19 -> dispatch19(payload, p1)
            20 -> dispatch20(payload, p1)
            21 -> dispatch21(payload, p1)
            22 -> dispatch22(payload, p1)
            23 -> dispatch23(payload, p1)
            24 -> dispatch24(payload, p1)
            25 -> dispatch25(payload, p1)
            26 -> dispatch26(payload, p1)
            27 -> dispatch27(payload, p1)
            28 -> dispatch28(payload, p1)
            else -> dispatch29(payload, p1)
        }
    }

    /**
     * True launches the fetch in the getter's own coroutine context, and false launches the getter
     * coroutine on Dispatchers.Main; a null or non-Boolean argument fails the cast.
     */
    private inline fun dispatch0(captured: Any?, argument: Any?): Unit {
        val getter = captured as FeedActivityLocationGetter
        when (argument as Boolean) {
            true -> getter.launch { LocationFetchCoroutine(getter).performLocationFetch() }
            false -> getter.launch(Dispatchers.Main, block = LocationGetterCoroutine(getter))
        }
    }

    /**
     * The argument is ignored and the captured serializer is returned unchanged.
     */
    private inline fun dispatch1(captured: Any?, argument: Any?): Any? {
        return captured as KSerializer<*>
    }

    /**
     * An Application is registered as a Koin singleton that can also be resolved as Context, while
     * any other Context is registered only as Context.
     */
    private inline fun dispatch2(captured: Any?, argument: Any?): Unit {
        val appContext = captured as Context
        val module = argument as Module
        if (appContext is Application) {
            module.single<Application>(definition = ContextBeanFactory(appContext, 0)) bind Context::class
        } else {
            module.single<Context>(definition = ContextBeanFactory(appContext, 1))
        }
    }

    /**
     * The argument is ignored, and the Single emits the captured data once.
     */
    private inline fun dispatch3(captured: Any?, argument: Any?): Single<LookalikeData> {
        val lookalikeData = captured as LookalikeData
        return Single.just(lookalikeData)
    }

    /**
     * Non-null elements pass through unchanged; a null element throws, and the message includes
     * the sequence's toString.
     */
    private inline fun dispatch5(captured: Any?, argument: Any?): Any? {
        val sequence = captured as Sequence<*>
        if (argument == null) {
            throw IllegalArgumentException("null element found in $sequence.")
        }
        return argument
    }

    /**
     * Membership uses equals, so a null argument matches only a null array entry.
     */
    private inline fun dispatch6(captured: Any?, argument: Any?): Boolean {
        return (captured as Array<*>).contains(argument)
    }

    private inline fun dispatch7(captured: Any?, argument: Any?): Unit {
        val locale = captured as Locale
        val database = argument as SupportSQLiteDatabase
        database.setLocale(locale)
    }

    /**
     * Delegates to the tracker's static helper, which takes the tracker and the seven-part tuple.
     */
    private inline fun dispatch8(captured: Any?, argument: Any?): Any? {
        return EventTrackerImpl.unpublishedEventEntity(captured as EventTrackerImpl, argument as Tuple7<*, *, *, *, *, *, *>)
    }

    /**
     * Converts the tracker's state Single into a Maybe and ignores the argument.
     */
    private inline fun dispatch9(captured: Any?, argument: Any?): Any? {
        val tracker = captured as ScopedTrackerImpl
        return tracker.stateSingle.toMaybe()
    }

    /**
     * The first value becomes accumulatedIntervals + start + 1, and the second passes through
     * unchanged; for example, with 5 accumulated and the pair (10, 20), the result is (16, 20).
     */
    private inline fun dispatch10(captured: Any?, argument: Any?): Pair<Long, Long> {
        val paused = captured as ScopedTrackerImpl.State.Running.Paused
        val (start, end) = argument as Pair<Long, Long>
        return Pair(paused.accumulatedIntervals + (start + 1L), end)
    }

    private inline fun dispatch11(captured: Any?, argument: Any?): Any? {
        return TriggersProviderImpl.withConfiguration(captured as Option<*>, argument as SdkConfiguration)
    }

    /**
     * Metric values are multiplied by 1000 and truncated to Long, so 1.2345 becomes 1234. The
     * initialisation metric fills the first field and marks the state Running, the query-language
     * metric fills the second field, and any other name gives null.
     */
    private inline fun dispatch12(captured: Any?, argument: Any?): SdkMetrics? {
        val metric = captured as Metric
        val metrics = argument as SdkMetrics
        if (metric.name == "sdk_initialisation_task_duration_seconds") {
            return metrics.copy(
                (metric.value * 1000).toLong(),
                metrics.component2(),
                metrics.component3(),
                metrics.component4(),
                SdkState.Running
            )
        } else {
            if (metric.name == "sdk_events_querylanguage_seconds") {
                return metrics.copy(metrics.component1(), (metric.value * 1000).toLong())
            } else {
                return null
            }
        }
    }

    private inline fun dispatch13(captured: Any?, argument: Any?): Any? {
        return u1.a(captured as u1, argument as String)
    }

    /**
     * Saves the new widget data through the updater's repository and returns nothing.
     */
    private inline fun dispatch14(captured: Any?, argument: Any?): Unit {
        val updater = captured as WidgetDataUpdater
        val newWidgetData = argument as WidgetData
        updater.repository.saveWidgetData(newWidgetData)
    }

    /**
     * Returns the group at that index, which is null when that group took no part in the match.
     */
    private inline fun dispatch15(captured: Any?, argument: Any?): MatchGroup? {
        return (captured as MatchGroupCollection)[argument as Int]
    }

    private inline fun dispatch16(captured: Any?, argument: Any?): UtilityMapState {
        val updatedValue = captured as Int?
        val state = argument as UtilityMapState
        // Only the seventh property is replaced; the rest keep their current values.
        return state.copy(
            state.component1(),
            state.component2(),
            state.component3(),
            state.component4(),
            state.component5(),
            state.component6(),
            updatedValue
        )
    }

    /**
     * A null id throws NullPointerException. The state goes back under the utility_map extra.
     */
    private inline fun dispatch17(captured: Any?, argument: Any?): Unit {
        val activity = captured as UtilityMapActivity
        val id = argument as String?
        val state = activity.viewModel.getExistingStateForIdOrCreateNewOne(id!!)
        activity.utilityMapViewHolder.setupViewHolder(state, activity)
        val intent = Intent().putExtra("utility_map", state)
        activity.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * A response without a URL gives null. A missing title becomes an empty string, and the item
     * is always marked not live, with its id taken from the captured video.
     */
    private inline fun dispatch18(captured: Any?, argument: Any?): PlaylistItem? {
        val content: Content = captured as Video
        val response = argument as PlaylistItemResponse
        val url = response.url ?: return null
        return PlaylistItem(
            title = response.title ?: "",
            url = url,
            isLive = false,
            content = content,
            contentId = content.uuid
        )
    }

    /**
     * Pauses the application state tracker; the argument is ignored.
     */
    private inline fun dispatch19(captured: Any?, argument: Any?): Unit {
        val tracker = captured as ApplicationStateTrackerImpl
        tracker.pause()
    }

    /**
     * Forwards a connectivity emission failure to the provider's error reporter with a fixed
     * message.
     */
    private inline fun dispatch20(captured: Any?, argument: Any?): Unit {
        val provider = captured as NetworkConnectivityProviderImpl
        val error = argument as Throwable
        provider.errorReporter.report("Error emitting connectivity status", error)
    }

    /**
     * The ERROR backpressure strategy signals a MissingBackpressureException when downstream falls
     * behind. The stream is then filtered and mapped by SwitchLambda bodies 10 and 11, and results
     * are delivered on the io scheduler.
     */
    private inline fun dispatch21(captured: Any?, argument: Any?): Flowable<*> {
        val handler = captured as NetworkErrorHandlerImpl
        val flowable = handler.connectivityProvider.observable.toFlowable(BackpressureStrategy.ERROR)
        return flowable.filter(FilterPredicateWrapper(SwitchLambda(10), 6))
            .map(FunctionWrapper(SwitchLambda(11), 27))
            .observeOn(Schedulers.io())
    }

    /**
     * Resets the shared counter to zero whatever the argument is.
     */
    private inline fun dispatch22(captured: Any?, argument: Any?): Unit {
        val counter = captured as Ref.IntRef
        counter.element = 0
    }

    /**
     * Pairs the feed with the weather body when the result holds one, and with null otherwise.
     */
    private inline fun dispatch23(captured: Any?, argument: Any?): FeedAndWeatherData {
        val result = captured as ApiResult<*>
        val feedData = argument as FeedData
        return FeedAndWeatherData(feedData, result.getOrNull() as FullWeather.BodyResponse?)
    }

    /**
     * Logs the failure as a warning under the fragment's tag and does not rethrow it.
     */
    private inline fun dispatch24(captured: Any?, argument: Any?): Unit {
        val fragment = captured as HTVContentVideoPlayerFragment
        val error = argument as Throwable
        Timber.tag(fragment.LOG_TAG).w(error, "could not get data for recommendation")
    }

    /**
     * None gives an Observable that completes at once without emitting. Some keys a map over the
     * engine's state values by its string, and distinctUntilChanged drops consecutive equal
     * results. Any other Option subtype throws NoWhenBranchMatchedException.
     */
    private inline fun dispatch25(captured: Any?, argument: Any?): Observable<*> {
        val engine = captured as NativeStateSyncEngine
        val option = argument as Option<*>
        if (option is None) {
            return Observable.empty<Any>()
        } else if (option !is Some) {
            throw NoWhenBranchMatchedException()
        } else {
            return engine.stateValues
                .map(FunctionWrapper(ValueMapFunction(option.value as String, 10), 28))
                .distinctUntilChanged()
        }
    }

    /**
     * Starts the header load in the loader's own coroutine scope with its default context.
     */
    private inline fun dispatch26(captured: Any?, argument: Any?): Unit {
        val loader = captured as HeaderLoader
        loader.launch(block = HeaderLoadCoroutine(loader))
    }

    /**
     * Passes the argument string to the view model as the closings filter; a null argument fails
     * the cast.
     */
    private inline fun dispatch27(captured: Any?, argument: Any?): Unit {
        val activity = captured as ClosingsActivity
        activity.viewModel.filterList(argument as String)
    }

    private inline fun dispatch28(captured: Any?, argument: Any?): Int {
        val state = captured as MovableContentState
        val movableContentStateReference = argument as MovableContentStateReference
        return state.a.anchorIndex(movableContentStateReference.anchor)
    }

    /**
     * True only when the holder's reference equals the captured reference.
     */
    private inline fun dispatch29(captured: Any?, argument: Any?): Boolean {
        val movableContentStateReference = captured as MovableContentStateReference
        return (argument as MovableReferenceHolder).reference == movableContentStateReference
    }

    /**
     * Class.isInstance returns false for a null argument, so null never matches.
     */
    private inline fun dispatch4(captured: Any?, argument: Any?): Boolean {
        val type = captured as Class<*>
        return type.isInstance(argument)
    }
}
