/*
 * Implements one Function1 whose branch is fixed by caseIndex at construction. target holds the
 * captured receiver and argument supplies the per-call input. Each invoke casts both to the types
 * its branch expects, so pairing a caseIndex with the wrong target or argument fails with a cast
 * exception only when the callback runs. Branches cover Compose snapshot writes and read tracking,
 * recomposer shutdown, view visibility and accessibility setup, WorkManager lookups, Rx usage
 * reporting, and channel and future completion. Most branches return Unit, and some return values
 * such as a Boolean, String, WorkInfo or Completable for the caller to use.
 */
package net.sydalor.android.callbacks5

import android.location.Location
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.transition.TransitionManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.RawQueries
import arrow.core.Option
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.location.GooglePlayLocationUtils
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.material.tabs.TabLayout
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.torneren.android.app.feed.views.MrecUnitViewHolder
import com.torneren.android.app.feed.views.OlympicRecUnitViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.WeatherLeadViewHolder
import com.torneren.android.app.feed.views.hurricane.HurricaneThreatMeterViewHolder
import com.torneren.android.app.utils.getUrls
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.hearst.android.hub.androidutils.miscellaneous.setVisible as setHubVisible
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.progresstracking.ExoVideoProgressTracker
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl
import com.torneren.android.feature_location_disclaimer.presentation.ViewState
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.welredor.android.common.cache.Cache
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.android.thirdparty.UsageTooLargeThrowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.internal.cache.DiskLruCache
import net.sydalor.android.cache.MultiTaskCallable
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.callbacks4.MultiCallbackAdapter
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.dispatch6.LambdaRouter
import net.sydalor.android.dispatch6.UsageReportAction
import net.sydalor.android.engine.RxFunctionAdapter
import net.sydalor.android.tracking.PlayerCoroutine

// Single-argument callback whose behaviour is selected by caseIndex and applied to target.
public class DispatchFunction1(
    public val target: Any?,
    public val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Any caseIndex not matched below, including negatives or values above 28, falls through to
     * the else branch.
     */
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            (target as ControlledComposition).recordReadOf(argument as Any)
            Unit
        }
        1 -> {
            val recomposer = target as Recomposer
            // The argument is the nullable completion cause, and it becomes the cause of the
            // CancellationException built on the next line.
            val cause = argument as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed", cause)
            var continuationToResume: CancellableContinuation<Unit>? = null
            // When a runner job exists, the state becomes ShuttingDown and a completion handler is
            // attached. recomposer.t decides whether the job is cancelled or the stored
            // continuation in r is taken instead. With no runner job, the cancellation is kept in
            // e and the state goes straight to ShutDown.
            synchronized(recomposer.c) {
                val runnerJob = recomposer.d
                if (runnerJob != null) {
                    recomposer.w.value = Recomposer.State.ShuttingDown
                    if (!recomposer.t) {
                        runnerJob.cancel(cancellation)
                    } else {
                        continuationToResume = recomposer.r
                    }
                    // r is cleared in both job paths, so a continuation taken above can be resumed
                    // only once by this call.
                    recomposer.r = null
                    runnerJob.invokeOnCompletion(SwitchedLambda(27, recomposer, cause))
                } else {
                    recomposer.e = cancellation
                    recomposer.w.value = Recomposer.State.ShutDown
                }
            }
            // Resumption happens after the synchronized block ends, so whatever the continuation
            // runs does not execute while recomposer.c is held.
            continuationToResume?.resumeWith(Result.success(Unit))
            Unit
        }
        // Cases 2 to 6 each write argument into a state holder of the matching type. Because of
        // the unboxing casts, passing an Int to the Double case throws rather than converting.
        2 -> {
            (target as SnapshotMutableDoubleStateImpl).doubleValue = argument as Double
            Unit
        }
        3 -> {
            (target as SnapshotMutableFloatStateImpl).floatValue = argument as Float
            Unit
        }
        4 -> {
            (target as SnapshotMutableIntStateImpl).intValue = argument as Int
            Unit
        }
        5 -> {
            (target as SnapshotMutableLongStateImpl).longValue = argument as Long
            Unit
        }
        6 -> {
            (target as SnapshotMutableStateImpl<Any?>).value = argument
            Unit
        }
        7 -> {
            val readSet = target as MutableScatterSet<Any?>
            // Only StateObjectImpl arguments get a read recorded. Every argument, null included,
            // is still added to the set, and a repeated argument leaves the set unchanged.
            if (argument is StateObjectImpl) {
                argument.recordReadIn(ReaderKind(4))
            }
            readSet.add(argument)
            Unit
        }
        8 -> {
            val tab = target as TabLayout.Tab
            val info = argument as AccessibilityNodeInfoCompat
            info.setHeading(true)
            info.setSelected(false)
            // For a selected tab titled "Radar" this yields "Radar, expanded". A null tab text
            // becomes "null" through Kotlin's nullable toString.
            info.setContentDescription(
                tab.text.toString() + if (tab.isSelected) ", expanded" else ", collapsed",
            )
            Unit
        }
        // Cases 9 to 12 show or hide a sponsor or unit view from the Boolean argument. Case 12
        // uses the hub helper imported as setHubVisible instead of the app's setVisible.
        9 -> {
            (target as MrecUnitViewHolder).itemView.setVisible(argument as Boolean)
            Unit
        }
        10 -> {
            (target as OlympicRecUnitViewHolder).itemView.setVisible(argument as Boolean)
            Unit
        }
        11 -> {
            (target as WeatherHomeViewHolder).binding.topContainer.sponsorAdAndLabelContainer
                .setVisible(argument as Boolean)
            Unit
        }
        12 -> {
            (target as WeatherLeadViewHolder).binding.topContainer.wlSponsorAdAndLabelContainer
                .setHubVisible(argument as Boolean)
            Unit
        }
        13 -> {
            val tracker = target as ExoVideoProgressTracker
            // The tracker itself is the coroutine scope, and the coroutine runs on
            // Dispatchers.Default. The argument is ignored, and the branch returns Unit without
            // waiting for the launched work.
            tracker.launch(Dispatchers.Default, block = PlayerCoroutine(tracker, null))
            Unit
        }
        14 -> {
            val maybeThrowable = argument as Option<*>
            (target as AtomicInteger).decrementAndGet() == 0 && maybeThrowable.isEmpty()
        }
        15 -> {
            val recorder = target as ThirdPartyDataUsageRecorder
            val (identifier, usage, configuration) =
                argument as Triple<String, Map<Any?, Map<String, Any?>>, SdkConfiguration>
            // For example, usage {a: {x, y}, b: {y}} with exclusions {y} becomes {a: {x}}. b is
            // dropped once its map is emptied.
            val reportable = usage
                .mapValues { (_, sources) ->
                    sources.filterKeys { !configuration.tpdReportingExclusions.contains(it) }
                }
                .filterValues { it.isNotEmpty() }
            val size = ThirdPartyDataUsageRecorder.calculateSize(reportable)
            // Usage above the size limit is reported as an error instead of being sent.
            (if (size <= 51200) {
                // fromCallable defers the work, so nothing runs until the returned Completable is
                // subscribed, and then it runs on the io scheduler.
                Single.fromCallable(MultiTaskCallable(1, recorder, configuration, identifier, reportable))
            } else {
                Single.error(UsageTooLargeThrowable(size, 51200))
            })
                .subscribeOn(Schedulers.io())
                .doOnError(ConsumerAdapter(UsageReportAction(recorder, reportable, 0), 2))
                .doOnSuccess(ConsumerAdapter(UsageReportAction(recorder, reportable, 1), 3))
                .ignoreElement()
                .onErrorResumeNext(RxFunctionAdapter(LambdaRouter(2), 28))
        }
        16 -> {
            val projection = argument as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection and renders as "*".
            if (variance == null) {
                "*"
            } else {
                // When the type is a TypeReference its own formatting is used, with toString as
                // the fallback. For example, IN with type text T yields "in T".
                val typeString = (projection.type as? TypeReference)?.a(true)
                    ?: projection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }
        17 -> {
            val database = argument as WorkDatabase
            // The UUID's string form is the lookup key. A missing row gives null through the safe
            // call, and no WorkInfo is built.
            database.workSpecDao().getWorkStatusPojoForId((target as UUID).toString())?.toWorkInfo()
        }
        18 -> {
            val database = argument as WorkDatabase
            // The WorkQuery is turned into a raw SQL query, and the resulting pojos are mapped to
            // WorkInfo objects by the shared mapper.
            WorkSpec.WORK_INFO_MAPPER.apply(
                database.rawWorkInfoDao().getWorkInfoPojos(RawQueries.toRawQuery(target as WorkQuery)),
            )
        }
        // Comparison uses FeedUnit equals, so the result depends on how those unit classes define
        // equality.
        19 -> (argument as FeedUnit) == (target as WeatherExtendedCarouselUnit)
        20 -> {
            val playerUi = target as CorePlayerUIImpl
            val playlistItem = argument as PlaylistItem
            // indexOf gives -1 when the item is not in the current playlist, so playback is
            // skipped. The overlay is still closed.
            val index = playerUi.player.currentPlaylist.indexOf(playlistItem)
            if (index >= 0) {
                playerUi.player.playItemAtPlaylistIndex(index)
            }
            playerUi.togglePlaylistOverlay(false)
            Unit
        }
        21 -> {
            (target as Cache<Any>).set(argument!!)
            Unit
        }
        22 -> {
            val channels = target as Array<ReceiveChannel<*>>
            val cause = argument as Throwable?
            var error: Throwable? = null
            for (channel in channels) {
                try {
                    // A null cause cancels with null. A cause that is not already a
                    // CancellationException is wrapped so that cancel receives one.
                    channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
                } catch (e: Throwable) {
                    // Every channel is cancelled even if an earlier one throws. With failures on
                    // the second and third channels, the second is thrown with the third attached
                    // as suppressed.
                    if (error == null) {
                        error = e
                    } else {
                        error.addSuppressed(e)
                    }
                }
            }
            if (error != null) {
                throw error
            }
            Unit
        }
        23 -> UserJavascriptInterfaceBase.C(target as Gender, argument as BrazeUser)
        24 -> {
            val fragment = target as LocationDisclaimerFragment
            val state = argument as ViewState
            val disclaimerText = state.disclaimerData.disclaimerText
            val spanned = Html.fromHtml(
                (disclaimerText ?: "").replace("\n", "<br />").replaceBrokenHtmlListTags(),
                Html.FROM_HTML_MODE_LEGACY,
                null,
                HtmlListTagHandler(),
            )
            fragment.binding.onboardingLocationDisclaimerTV.text = spanned
            val disclaimerView = fragment.binding.onboardingLocationDisclaimerTV
            // Plain web URLs become links, and LinkMovementMethod makes those spans respond to
            // taps.
            Linkify.addLinks(disclaimerView, Linkify.WEB_URLS)
            disclaimerView.movementMethod = LinkMovementMethod.getInstance()
            val url = getUrls(spanned).firstOrNull()
            // The accessibility action is added only when the first URL found in the parsed text
            // is non-blank.
            if (url != null && url.isNotBlank()) {
                val label = fragment.getString(
                    torneren.android.feature_common.R.string.accessibility_open_privacy_notice,
                )
                ViewCompat.addAccessibilityAction(
                    fragment.binding.onboardingLocationDisclaimerTV,
                    label,
                    MultiCallbackAdapter(8, fragment, url),
                )
            }
            Unit
        }
        25 -> DiskLruCache.a(target as DiskLruCache, argument as IOException)
        26 -> {
            val holder = target as HurricaneThreatMeterViewHolder
            val visible = argument as Boolean
            // The transition must begin before the visibility changes so that those changes inside
            // hurricaneThreatRoot are animated.
            TransitionManager.beginDelayedTransition(holder.binding.hurricaneThreatRoot)
            val binding = holder.binding
            binding.hurricaneSponsorLayout.setVisible(visible)
            binding.hurricaneSponsorTv.setVisible(visible)
            Unit
        }
        27 -> {
            (target as PublishSubject<Any>).onNext((argument as SdkConfiguration).javaScriptRetrievalInSeconds)
            Unit
        }
        28 -> {
            val future = target as CompletableFuture<Unit>
            val error = argument as Throwable?
            if (error == null) {
                future.complete(Unit)
            } else {
                future.completeExceptionally(error)
            }
            Unit
        }
        else -> GooglePlayLocationUtils.J(
            target as IBrazeGeofenceLocationUpdateListener,
            argument as Location,
        )
    }
}
