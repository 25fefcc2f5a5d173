/*
 * Picks one of three behaviours by [type] on each invoke and casts the input without checking, so
 * a mismatched input throws ClassCastException. Type 0 takes a list and returns a Flowable that
 * fires once, after a delay worked out from the smallest non-null value that DispatchFunction(20)
 * maps from the list. Type 1 passes a non-null Long to handler.a.deleteAliasesExpiringAt and
 * reports the result through handler.b.i. Any other type reports a Throwable through handler.b.e.
 * Types 1 and above return Unit.
 */
package net.sydalor.android.identity

import com.welredor.android.identify.AliasExpiryHandler
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.events.EventDispatchFunction
import net.sydalor.android.functions.DispatchFunction
import net.sydalor.android.functions2.NoArgInvoker

/**
 * Shared function object for [AliasExpiryHandler]; [type] selects the behaviour:
 * 0 schedules the next expiry, 1 deletes expired aliases, otherwise logs an error.
 */
internal class AliasExpiryFunction(
    val handler: AliasExpiryHandler,
    val type: Int
) : (Any?) -> Any? {

    /**
     * For type 0, suppose the mapped values are 5000 and 3000 and handler.c() gives 1000: the
     * minimum is 3000, so the timer waits 2000 ms. If the list is empty, or every element maps to
     * null, the result is Flowable.empty and nothing is scheduled.
     */
    override fun invoke(result: Any?): Any? =
        when (type) {
            // Waits until the earliest alias expiry and then emits that expiry time.
            0 -> (result as List<*>).asSequence()
                .mapNotNull(DispatchFunction(20) as (Any?) -> Long?)
                .minOrNull()
                ?.let { nextExpiring ->

                    Flowable
                        .timer(
                            nextExpiring - (handler.c() as Number).toLong(),
                            TimeUnit.MILLISECONDS
                        )
                        .map(
                            MultiCaseLambda(
                                nextExpiring,
                                4
                            )
                        )
                }
                ?: Flowable.empty<Long>()
            1 -> {
                val expiry = result as Long?
                val deleted = handler.a.deleteAliasesExpiringAt(expiry!!)
                handler.b.i(null, EventDispatchFunction(deleted, 1))
                Unit
            }
            else -> {
                val error = result as Throwable
                handler.b.e(error, NoArgInvoker(20))
                Unit
            }
        }
}
