package net.sydalor.android.rx

import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [emitter]: each value is emitted, then completion; a failure goes to the
 * emitter, or to RxJava's error handler when the emitter is already disposed. Cancellation
 * completes the emitter. [continuation] is the coroutine it was created for, if any.
 */
class FlowEmitterCollector(
    private val flow: Flow<Any?>,
    private val emitter: ObservableEmitter<Any?>,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // RxJava 2 takes no null values, so a null one fails the stream.
            flow.collect { emitter.onNext(it ?: throw NullPointerException("onNext called with null.")) }
            emitter.onComplete()
        } catch (e: Throwable) {
            if (e is CancellationException) emitter.onComplete()
            else if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
        }
    }
}
