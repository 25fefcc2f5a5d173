package net.sydalor.android.ia

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/** A future's cancellation listener ([b] the use): raises [a] so that its task does not run. */
class c_2(private val a: AtomicBoolean, private val b: Int) : Runnable {
    override fun run() = a.set(true)
}

/** Runs [c] unless [a] was raised by a cancellation; its result or failure completes [b] ([d] the use). */
class d_2(
    private val a: AtomicBoolean,
    private val b: CallbackToFutureAdapter.Completer<Any>,
    private val c: kotlin.jvm.functions.Function0<*>,
    private val d: Int,
) : Runnable {
    override fun run() {
        if (a.get()) return
        try {
            b.set(c.invoke())
        } catch (t: Throwable) {
            b.setException(t)
        }
    }
}
