package net.sydalor.android.wrappers

import io.reactivex.internal.functions.d_2
import java.util.concurrent.Callable

/** A task submitted to an executor; kind 16 runs [task] and hands a failure to [handler] before rethrowing it. */
class WrappedTask(private val kind: Int, private val task: Callable<*>, private val handler: d_2) : Callable<Any?> {
    override fun call(): Any? =
        try {
            task.call()
        } catch (e: Exception) {
            handler.a(e)
            throw e
        }
}
