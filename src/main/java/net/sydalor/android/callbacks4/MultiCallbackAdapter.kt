/*
 * Routes callbacks from several libraries through one class by casting target and payload to
 * whatever each callback needs, so the cast decides which objects are valid. kind chooses the
 * branch only in invoke, which forwards media analytics events to an AnalyticsListener, and in
 * perform, which opens a URL in a browser. The other callbacks ignore kind and always read target
 * and payload the same way. If kind, target and payload are paired wrongly, the error shows up at
 * run time as a ClassCastException, not at compile time.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package net.sydalor.android.callbacks4

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Metadata
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.android.volley.AuthFailureError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.facebook.cache.common.WriterCallback
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.torneren.android.app.customview.PermissionRevokedDialog
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.pubmatic.openwrap.POWAdsLoader
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.RxCancellable
import net.sydalor.android.futures.DeferredCompletionListener
import net.sydalor.android.network.AdsLoadFailureCallback
import net.sydalor.android.network.VolleyErrorCode
import net.sydalor.android.network.VolleyErrorListenerTarget
import net.sydalor.android.requests.PendingTaskRegistry
import net.sydalor.android.rx.FlowEmitterCollector

/**
 * Shared adapter for several callback interfaces; [kind] selects the branch
 * for listener events and accessibility commands.
 */
class MultiCallbackAdapter(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : ListenerSet.Event<Any?>, WriterCallback, AccessibilityViewCommand,
    Response.ErrorListener,
    ObservableOnSubscribe<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?> {

    override fun invoke(listener: Any?) {
        // Every kind other than 0 to 5, including 8 and negative values, falls to the CueGroup
        // branch, so such a kind with another payload type throws ClassCastException.
        when (kind) {

            0 -> {
                // In every branch target is the EventTime, and the type of payload depends on
                // kind.
                val eventTime = target as AnalyticsListener.EventTime
                val audioAttributes = payload as AudioAttributes

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onAudioAttributesChanged(
                    eventTime,
                    audioAttributes,
                )
            }

            1 -> {
                val eventTime = target as AnalyticsListener.EventTime
                val metadata = payload as Metadata

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onMetadata(
                    eventTime,
                    metadata,
                )
            }

            2 -> {
                val eventTime = target as AnalyticsListener.EventTime
                val tracks = payload as Tracks

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onTracksChanged(
                    eventTime,
                    tracks,
                )
            }

            3 -> {
                val eventTime = target as AnalyticsListener.EventTime
                // The cast to List<Cue> is unchecked, so wrong element types only fail when a
                // listener reads the elements.
                val cues = payload as List<Cue>

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onCues(
                    eventTime,
                    cues,
                )
            }

            4 -> {
                val eventTime = target as AnalyticsListener.EventTime
                val deviceInfo = payload as DeviceInfo

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onDeviceInfoChanged(
                    eventTime,
                    deviceInfo,
                )
            }

            5 -> {
                val eventTime = target as AnalyticsListener.EventTime
                val videoSize = payload as VideoSize

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onVideoSizeChanged(
                    eventTime,
                    videoSize,
                )

                // Also calls the older overload, which takes separate width, height, rotation and
                // ratio values, so listeners that implement either form see the change. The
                // rotation is always passed as 0, so a 1920 by 1080 size with ratio 1.0 is
                // reported as (1920, 1080, 0, 1.0).
                analyticsListener.onVideoSizeChanged(
                    eventTime,

                    videoSize.width,
                    videoSize.height,
                    0,
                    videoSize.pixelWidthHeightRatio,
                )
            }


            else -> {
                val eventTime = target as AnalyticsListener.EventTime
                val cueGroup = payload as CueGroup

                val analyticsListener =
                    listener as AnalyticsListener

                analyticsListener.onCues(
                    eventTime,
                    cueGroup,
                )
            }
        }
    }

    override fun write(
        os: OutputStream,
    ) {
        val encodedImage = target as EncodedImage
        val bufferedDiskCache = payload as BufferedDiskCache

        // A null input stream on the image stops the copy with IllegalStateException before
        // anything is written to os.
        bufferedDiskCache.c.copy(
            encodedImage.inputStream
                ?: throw IllegalStateException("Required value was null."),
            os,
        )
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        when (kind) {
            // The fragment branch uses requireContext, which throws if the fragment is not
            // attached when the command runs.
            8 -> {
                val fragment = target as LocationDisclaimerFragment
                val url = payload as String
                // The browser navigator is taken from the lazy holder, so it is created on first
                // use if it does not exist yet.
                fragment.navigatorLazy.value.launchBrowser(fragment.requireContext(), url)
                // Both branches return true, which reports the accessibility action as handled.
                return true
            }
            else -> {
                val dialog = target as PermissionRevokedDialog
                val url = payload as String
                // The dialog branch uses the dialog's own context, so it has no attachment check.
                dialog.navigatorLazy.value.launchBrowser(dialog.context, url)
                return true
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        val listenerTarget = target as VolleyErrorListenerTarget
        // payload must be a POWAdsLoader, and it is used only through its AdsLoadFailureCallback
        // type.
        val adsLoadFailureCallback: AdsLoadFailureCallback = payload as POWAdsLoader
        Log.d("POWCommunicator", "error :$error")
        adsLoadFailureCallback.onFailure(
            if (error.networkResponse != null) {
                // An HTTP status, when present, takes precedence over the error's class: a 404
                // response passes 404 even for a ServerError. Without a response, a TimeoutError
                // passes errorCodeOf(TIMEOUT_ERROR), and any class not listed maps to
                // NETWORK_ERROR.
                error.networkResponse!!.statusCode
            } else VolleyErrorCode.errorCodeOf(
                when (error) {
                    is ServerError -> VolleyErrorCode.SERVER_ERROR
                    is AuthFailureError -> VolleyErrorCode.AUTH_FAILURE_ERROR
                    is ParseError -> VolleyErrorCode.PARSE_ERROR
                    is NoConnectionError -> VolleyErrorCode.NO_CONNECTION_ERROR
                    is TimeoutError -> VolleyErrorCode.TIMEOUT_ERROR
                    else -> VolleyErrorCode.NETWORK_ERROR
                }
            ),
            error.message,
        )
    }

    override fun subscribe(
        emitter: ObservableEmitter<Any?>,
    ) {
        // Disposing the Observable cancels the launched Job through RxCancellable, which ends the
        // flow collection.
        emitter.setCancellable(
            RxCancellable(
                GlobalScope.launch(
                    context = Dispatchers.Unconfined + (target as CoroutineContext),
                    start = CoroutineStart.ATOMIC,
                    block = FlowEmitterCollector(
                        payload as Flow<Any?>,
                        emitter,
                        null,
                    ),
                ),
            ),
        )
    }

    /**
     * The completer is resolved when the deferred finishes, including on failure or cancellation. payload is
     * returned as the resolver's tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // target must be a Deferred. If it is a different type, the cast fails before any listener
        // is registered.
        val deferred = this.target as Deferred<*>
        // If the deferred has already finished, kotlinx invokes the handler immediately instead of
        // waiting.
        deferred.invokeOnCompletion(DeferredCompletionListener(completer, deferred))
        return payload
    }

    override fun onComplete(
        task: Task<Any?>,
    ) {
        // The task's result and outcome are not read here. Only target and payload take part.
        val service: EnhancedIntentService = target as EnhancedIntentService
        val intent: Intent = payload as Intent

        EnhancedIntentService.b
        service.a(intent)
    }

    override fun then(task: Task<Any?>): Any? {
        val pendingTaskRegistry = target as PendingTaskRegistry
        val key = payload as String
        // Removal locks on the registry object, so other code that changes pendingTasks must hold
        // the same lock to stay consistent with this.
        synchronized(pendingTaskRegistry) {
            pendingTaskRegistry.pendingTasks.remove(key)
        }
        // The task is passed on unchanged as this continuation's result, whether it succeeded or
        // failed.
        return task
    }
}
