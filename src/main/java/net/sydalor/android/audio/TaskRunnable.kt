/*
 * Defers one of nine fixed actions into a Runnable: the constructor captures three untyped
 * arguments and an integer selector, and run() casts the arguments to the types that selector
 * expects before making one call with them. Selectors 0 through 7 each have their own argument
 * layout, and every other value takes the intent-handling branch. Nothing is checked before
 * casting, so mismatched arguments fail with ClassCastException only when the runnable executes.
 */
package net.sydalor.android.audio

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.c_2
import androidx.fragment.app.h
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import events.EventLogger
import net.sydalor.android.errors.ErrorReporter2

/** Runs one of several deferred actions, chosen by [type], on the captured arguments. */
class TaskRunnable(
    val arg1: Any?,
    val arg2: Any?,
    val type: Int,
    val arg3: Any?
) : Runnable {

    override fun run() {
        // Any type value outside 0 to 7, negatives included, falls through to the else branch
        // instead of failing here.
        when (type) {
            0 -> {
                val dispatcher = arg1 as AudioRendererEventListener.EventDispatcher
                val format = arg2 as Format
                val reuseEvaluation = arg3 as DecoderReuseEvaluation
                // castNonNull returns its argument without checking it, so a null there fails only
                // when the method is invoked on it.
                Util.castNonNull(dispatcher.b).onAudioInputFormatChanged(format, reuseEvaluation)
            }

            1 -> {
                val container = arg1 as ViewGroup
                val view = arg2 as View?
                val effect = arg3 as c_2
                // endViewTransition runs first, so the container has stopped holding the view for
                // its transition before the operation completes the effect; a null view is passed
                // through as is.
                container.endViewTransition(view)
                effect.c.operation.completeEffect(effect)
            }

            2 -> {
                val firstOut = arg1 as SpecialEffectsController.Operation
                val lastIn = arg2 as SpecialEffectsController.Operation
                val transitionEffect = arg3 as h
                // Argument order matters here: firstOut's fragment fills the first slot and
                // lastIn's the second, and this branch always passes false last.
                FragmentTransition.callSharedElementStartEnd(
                    firstOut.fragment,
                    lastIn.fragment,
                    transitionEffect.o,
                    transitionEffect.n,
                    false
                )
            }

            3 -> {
                val transitionImpl = arg1 as FragmentTransitionImpl
                val view = arg2 as View
                val rect = arg3 as Rect
                // getBoundsOnScreen writes into rect in place, so whoever posted this runnable
                // reads the result from that same Rect after it runs.
                transitionImpl.getBoundsOnScreen(view, rect)
            }

            4 -> {
                val eventDispatcher = arg1 as DrmSessionEventListener.EventDispatcher
                val drmSessionListener = arg2 as DrmSessionEventListener
                val error = arg3 as Exception
                // Only the dispatcher's windowIndex and mediaPeriodId are forwarded, while the
                // listener to notify comes from arg2.
                drmSessionListener.onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    error
                )
            }

            5 -> {
                val context = arg1 as ErrorReporter2.ErrorContext
                val reporter = arg2 as ErrorReporter2
                val throwable = arg3 as Exception
                // The context is unpacked into its source and detail, and the exception is handed
                // on as received.
                reporter.reportError(context.source, context.detail, throwable)
            }

            6 -> {
                val producer = arg1 as DelayProducer
                val consumer = arg2 as Consumer<Any>
                val context = arg3 as ProducerContext
                producer.a.produceResults(consumer, context)
            }

            7 -> {
                val logger = arg1 as EventLogger
                val tag = arg2 as String
                val callback = arg3 as Function1<*, *>
                // log is called on the EventLogger type with the instance passed in as its first
                // argument.
                EventLogger.log(logger, tag, callback)
            }

            else -> {
                val service = arg1 as EnhancedIntentService
                val intent = arg2 as Intent
                val completionSource = arg3 as TaskCompletionSource<*>
                EnhancedIntentService.b
                // The task is completed even when handling the intent fails.
                try {
                    // An exception from handleIntent still leaves run() once the finally has run,
                    // and setResult throws if this source was already completed, so running one
                    // instance twice fails there.
                    service.handleIntent(intent)
                } finally {
                    completionSource.setResult(null)
                }
            }
        }
    }
}
