/*
 * Bridges many unrelated callback interfaces to one object: each adapter holds a target value and
 * an integer kind, and whichever interface method the caller invokes casts that value to the type
 * it needs and forwards the call. Methods with several targets branch on kind, while the rest
 * ignore kind and assume one fixed target type. The kind given to the constructor must match the
 * value's type for the method that will actually be called, or the cast throws ClassCastException.
 * No state is kept beyond the two constructor fields.
 */
package net.sydalor.android.adapters

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.C
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.braze.managers.g0
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.collect.ImmutableList
import com.torneren.android.app.R
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import net.sydalor.android.callbacks.ResultCallback
import net.sydalor.android.decoder.OutputBuffer
import net.sydalor.android.decoder.OutputBufferReleaser
import net.sydalor.android.engine.EngineStateAction
import net.sydalor.android.messaging.IntentHandler
import net.sydalor.android.messaging.TaskResultHolder
import net.sydalor.android.koinmodules.ModuleDefinitions
import net.sydalor.android.event.SegmentEventMapper
import net.sydalor.android.event.SegmentPairMapper
import net.sydalor.android.event.SegmentStateCombiner
import net.sydalor.android.subscriptions.SubscriptionRegistry
import net.sydalor.android.subtitles.CueSample
import net.sydalor.android.dispatch6.UserIdMatcher

/**
 * value is the target every callback forwards to, and kind picks the branch inside the methods
 * that have several targets; a kind no branch names falls to that method's else case, so a
 * mismatch only shows up when the else cast fails.
 */
class CallbackAdapter(private val value: Any?, private val kind: Int) :
    OnCompleteListener<Any?>,
    AccessibilityViewCommand,
    GoogleMap.OnCameraMoveStartedListener,
    ResultCallback.Listener,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    Consumer<Any?>,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    Continuation<Any?, Any?>,
    Predicate<Any>,
    BiConsumer<Any?, Any?>,
    Function4<Any, Any, Any, Any, Any> {

    /**
     * Kinds 0, 11 and 12 hand off to g0.a with both value and task, to the intent handler, or to a
     * completion source; any other kind treats value as a scheduled future and cancels it without
     * interrupting a run already in progress.
     */
    public override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> g0.a(value as g0, task)
            11 -> IntentHandler.handle(value as Intent)
            // The task's own result is ignored, and trySetResult returns false instead of throwing
            // when the source was already completed.
            12 -> (value as TaskResultHolder).taskCompletionSource.trySetResult(null)
            else -> (value as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Kind 15 forwards the pair to the module definitions; every other kind goes to the engine
     * state action.
     */
    public override fun accept(d: Any?, t: Any?) {
        when (kind) {
            15 -> (value as ModuleDefinitions).invoke(d, t)
            else -> (value as EngineStateAction).invoke(d, t)
        }
    }

    /**
     * Kinds 14, 17 and 19 share the segment event mapper; the Boolean cast throws if the invoked
     * function returns anything else.
     */
    public override fun test(t: Any): Boolean {
        return when (kind) {
            14, 17, 19 -> (value as SegmentEventMapper).invoke(t) as Boolean
            16 -> (value as UserIdMatcher).invoke(t) as Boolean
            else -> (value as SegmentPairMapper).invoke(t) as Boolean
        }
    }

    /**
     * Ignores kind, the view and the arguments; the returned Boolean tells the accessibility
     * framework whether the command was handled.
     */
    public override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (value as BottomSheetDragHandleView).a()
    }

    /**
     * Kind 6 turns decoded cues into a stored sample; any other kind just appends the timing to an
     * immutable list builder.
     */
    public override fun accept(cuesWithTiming: Any?) {
        when (kind) {
            6 -> {
                val extractor = value as SubtitleExtractor
                val timing = cuesWithTiming as CuesWithTiming
                // The sample pairs the cue start time with the output of the extractor's b
                // encoding the cues together with their duration.
                val sample = CueSample(timing.startTimeUs, extractor.b.encode(timing.cues, timing.durationUs))
                // Every sample is added to d before the seek check, whether or not it is passed on
                // below.
                extractor.d.add(sample)
                val seekTimeUs = extractor.k
                // Only cues that end at or after the seek position are written out
                if (seekTimeUs == C.TIME_UNSET || timing.endTimeUs >= seekTimeUs) {
                    // For example, with k at 5000000 µs a cue ending at 4000000 is only stored in
                    // d, while one ending at 6000000 is also passed to a; with k unset every cue
                    // is passed.
                    extractor.a(sample)
                }
            }
            else -> (value as ImmutableList.Builder<CuesWithTiming>).add(cuesWithTiming as CuesWithTiming)
        }
    }

    /**
     * Every camera move, whatever the reason code, turns off list scrolling, marks the map as no
     * longer at the user location, shows the search button and sets the location icon; a null
     * layout manager just skips the scroll step.
     */
    public override fun onCameraMoveStarted(reason: Int) {
        val holder = value as UtilityMapViewHolder
        holder.layoutManager?.setScrollEnabled(false)
        holder.currentMapState.isCameraAtUserLocation = false
        holder.currentMapState.showSearchButton = true
        holder.binding.utilityMapLocationButton.setIconResource(R.drawable.ic_location)
    }

    /**
     * The cast to the registry's own ResultCallback subtype throws if any other ResultCallback
     * arrives.
     */
    public override fun onResult(h: ResultCallback) {
        (value as SubscriptionRegistry).handleResult(h as SubscriptionRegistry.ResultCallback)
    }

    /**
     * Passes the watcher and the unmet-requirements value through unchanged.
     */
    public override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        (value as DownloadManager).b(requirementsWatcher, notMetRequirements)
    }

    /**
     * The corner size is scaled by 0.11 and truncated, e.g. 40f gives 4.4f and then 4; only when
     * this differs from y are y updated, i called and the button redrawn, so repeated equal sizes
     * do no work.
     */
    public override fun onCornerSizeChange(cornerSize: Float) {
        val button = value as MaterialButton
        val size = (cornerSize * 0.11f).toInt()
        if (button.y != size) {
            button.y = size
            button.i()
            button.invalidate()
        }
    }

    public override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val downloader = value as ProgressiveDownloader
        // Progress is dropped while f is null rather than failing.
        if (downloader.f == null) {
            return
        }
        // An unset length of -1 or a zero length gives -1 instead of dividing by zero; otherwise
        // 250 of 1000 bytes gives 25.0.
        val percent = if (requestLength != -1L && requestLength != 0L) Util.percentFloat(bytesCached, requestLength) else -1.0f
        Assertions.checkNotNull(downloader.f).onProgress(requestLength, bytesCached, percent)
    }

    /**
     * The combiner's result is cast to Triple here, so any other return type fails at this call
     * rather than downstream.
     */
    public override fun apply(t: Any, t2: Any, t3: Any, t4: Any): Any {
        return (value as SegmentStateCombiner).invoke(t, t2, t3, t4) as Triple<*, *, *>
    }

    /**
     * The decoder buffer must really be an OutputBuffer, or the cast fails before anything is
     * released.
     */
    public override fun releaseOutputBuffer(decoderOutputBuffer: DecoderOutputBuffer) {
        (value as OutputBufferReleaser).releaseOutputBuffer(decoderOutputBuffer as OutputBuffer)
    }

    // Reads the registration token out of the response bundle, turning error replies into IOExceptions
    public override fun then(task: Task<Any?>): Any? {
        // getResult rethrows a task failure that is an IOException; a successful task with a null
        // bundle is reported as SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // The registration id wins, then the unregistered value; only when both are absent does
        // the error decide: RST becomes INSTANCE_ID_RESET, and any other text becomes the
        // exception message.
        return result.getString("registration_id") ?: result.getString("unregistered") ?: when (val error = result.getString("error")) {
            "RST" -> throw IOException("INSTANCE_ID_RESET")
            null -> {
                // The new Throwable is only logged to attach a stack trace to the warning, never
                // thrown.
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
            else -> throw IOException(error)
        }
    }
}
