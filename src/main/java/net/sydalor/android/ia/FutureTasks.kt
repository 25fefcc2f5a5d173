package net.sydalor.android.ia

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/** A future's cancellation listener ([kind] the use): raises [cancelled] so that its task does not run. */
class c_2(private val cancelled: AtomicBoolean, private val kind: Int) : Runnable {
    override fun run() = cancelled.set(true)
}

/** Runs [task] unless [cancelled] was raised by a cancellation; its result or failure completes [completer] ([kind] the use). */
class d_2(
    private val cancelled: AtomicBoolean,
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val task: kotlin.jvm.functions.Function0<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.set(task.invoke())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
