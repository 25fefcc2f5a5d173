/*
 * Wraps a Kotlin one-argument function as an RxJava Function. Each apply call casts the wrapped
 * function to the type its id expects, invokes it on the incoming value, and casts the result to
 * the type that id promises, such as a Pair, a list, or a Completable, Single or Observable
 * source. Both fields are fixed at construction, so an instance takes the same branch on every
 * call.
 */
package net.sydalor.android.engine

import arrow.core.Option
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.sydalor.android.dispatch6.LambdaRouter
import net.sydalor.android.dispatch6.ThirdPartyDataRetryFunction
import net.sydalor.android.dispatch6.ThirdPartyDataSubmitter
import net.sydalor.android.dispatch6.ThirdPartySegmentsMapper
import net.sydalor.android.dispatch6.UsagePublishFunction
import net.sydalor.android.lambdas2.SwitchLambda
import net.sydalor.android.provider.ProviderCallable
import net.sydalor.android.tuples.TripleMapper
import net.sydalor.android.values.ValueFactory
import org.reactivestreams.Publisher

// Adapts a Kotlin function to an Rx function; id selects which wrapped function and result type apply.
class RxFunctionAdapter(function1: Function1<*, *>?, id: Int) : Function<Any, Any?> {

    /**
     * Picks the branch in apply. Ids 0 to 28 each have an explicit case, and any other value falls
     * to the ThirdPartyDataSubmitter case.
     */
    @JvmField
    val id: Int = id

    /**
     * Read on every apply call. If it is null or not the class the id expects, the cast in apply
     * throws ClassCastException or a null-cast exception.
     */
    @JvmField
    val f: Function1<*, *>? = function1

    override fun apply(value: Any): Any? {
        return when (id) {
            // The result casts are to nullable types, so a null result passes through unchanged. A
            // non-null result of the wrong class throws. Only the outer class is checked, not
            // generic arguments, so any Pair passes regardless of its contents.
            0 -> (f as SwitchLambda).invoke(value) as Pair<*, *>?

            1 -> (f as TripleMapper).invoke(value) as Triple<*, *, *>?

            2 -> (f as TripleMapper).invoke(value) as CompletableSource?

            3 -> (f as SwitchLambda).invoke(value) as Option<*>?

            4 -> (f as ValueFactory).invoke(value) as CompletableSource?

            5 -> (f as ValueFactory).invoke(value)

            // Several ids pair the same function type with the same result type, such as 6, 16 and
            // 21, or 22, 23, 24 and 26. Within apply these behave identically. Id 5 returns the
            // result without any cast, and ids 11 and 15 accept any Function1. For example, id 10
            // passes a returned Int 3 through, but a returned String would throw
            // ClassCastException.
            6 -> (f as ValueFactory).invoke(value) as Pair<*, *>?

            7 -> (f as ValueFactory).invoke(value) as List<*>?

            8 -> (f as LambdaRouter).invoke(value) as List<*>?

            9 -> (f as ProviderCallable).invoke(value) as SingleSource<*>?

            10 -> (f as ValueFactory).invoke(value) as Int?

            11 -> (f as Function1<Any, *>).invoke(value) as CompletableSource?

            12 -> (f as ValueFactory).invoke(value) as List<*>?

            13 -> (f as ValueFactory).invoke(value) as Map<*, *>?

            14 -> (f as ThirdPartySegmentsMapper).invoke(value) as ObservableSource<*>?

            15 -> (f as Function1<Any, *>).invoke(value) as CompletableSource?

            16 -> (f as ValueFactory).invoke(value) as Pair<*, *>?

            17 -> (f as ThirdPartyDataRetryFunction).invoke(value) as SingleSource<*>?

            18 -> (f as ThirdPartyDataRetryFunction).invoke(value) as ObservableSource<*>?

            19 -> (f as ThirdPartyDataRetryFunction).invoke(value) as SingleSource<*>?

            20 -> (f as ThirdPartyDataRetryFunction).invoke(value) as SingleSource<*>?

            21 -> (f as ValueFactory).invoke(value) as Pair<*, *>?

            22 -> (f as UsagePublishFunction).invoke(value) as CompletableSource?

            23 -> (f as UsagePublishFunction).invoke(value) as CompletableSource?

            24 -> (f as UsagePublishFunction).invoke(value) as CompletableSource?

            25 -> (f as ValueFactory).invoke(value) as Boolean?

            26 -> (f as UsagePublishFunction).invoke(value) as CompletableSource?

            27 -> (f as ValueFactory).invoke(value) as Publisher<*>?

            28 -> (f as LambdaRouter).invoke(value) as CompletableSource?

            else -> (f as ThirdPartyDataSubmitter).invoke(value) as Triple<*, *, *>?
        }
    }
}
