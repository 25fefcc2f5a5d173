/*
 * Wraps a Kotlin function as an Rx Function. On each apply, the integer kind fixed at construction
 * picks a branch that casts the stored function to the interface that branch expects, calls it
 * with the input, and casts the result to the type that branch expects. Nothing checks the pairing
 * of function and kind when the object is built. A function that does not match its kind only
 * fails when apply runs, as a ClassCastException.
 */
package net.sydalor.android.callbacks2

import arrow.core.Option
import com.welredor.android.EventTrackerImpl
import com.welredor.android.identify.AliasStorageImpl
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.sydalor.android.functions.DispatchFunction
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.identity.AliasExpiryFunction
import net.sydalor.android.contextkey.ContextualKeyFactory
import net.sydalor.android.callbacks3.SdkDispatchFunction
import net.sydalor.android.callbacks3.SdkRxFunction
import net.sydalor.android.coroutines.LambdaDispatcher
import net.sydalor.android.lookalike.LookalikeCallback
import net.sydalor.android.tracking.SwitchDispatchFunction
import org.reactivestreams.Publisher

// Adapts one of several Kotlin functions to an Rx Function; kind selects the wrapped function and its result type.
class SwitchingFunction(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any?, Any?> {
    /**
     * The input is passed on unchanged. The result casts only check the type and never convert it.
     * For example, with kind 6 a ContextualKeyFactory that returns "abc" gives back "abc", while
     * returning a Long or null would make the cast throw.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            // The same interface can appear under several kinds with different expected results.
            // Kinds 0 and 3 both take a DispatchFunction but expect a Boolean and a List, so the
            // kind has to match what the function actually returns.
            0 -> return (function as DispatchFunction).invoke(input) as Boolean
            1 -> return (function as MultiCaseLambda).invoke(input) as Long
            2 -> return (function as AliasExpiryFunction).invoke(input) as Publisher<*>
            3 -> return (function as DispatchFunction).invoke(input) as List<*>
            4 -> return (function as MultiCaseLambda).invoke(input) as CompletableSource
            5 -> return (function as DispatchFunction).invoke(input) as AliasStorageImpl.InsertAliasResult
            6 -> return (function as ContextualKeyFactory).invoke(input) as String
            7 -> return (function as ContextualKeyFactory).invoke(input) as QueryStates
            8 -> return (function as ContextualKeyFactory).invoke(input) as Boolean
            // Kinds 8 and 9 are identical branches, as are 10 and 11; each pair behaves the same
            // way.
            9 -> return (function as ContextualKeyFactory).invoke(input) as Boolean
            10 -> return (function as ContextualKeyFactory).invoke(input) as QueryStates
            11 -> return (function as ContextualKeyFactory).invoke(input) as QueryStates
            12 -> return (function as SdkRxFunction).invoke(input) as Pair<*, *>
            13 -> return (function as ContextualKeyFactory).invoke(input) as Option<*>
            14 -> return (function as SdkRxFunction).invoke(input) as CompletableSource
            15 -> return (function as ContextualKeyFactory).invoke(input) as String
            16 -> return (function as LambdaDispatcher).invoke(input) as SingleSource<*>
            17 -> return (function as LookalikeCallback).invoke(input) as ObservableSource<*>
            18 -> return (function as LookalikeCallback).invoke(input) as SingleSource<*>
            // SwitchedLambda is not imported, so it resolves to this package.
            19 -> return (function as SwitchedLambda).invoke(input) as SingleSource<*>
            20 -> return (function as SwitchDispatchFunction).invoke(input) as Boolean
            // Kinds 21 to 24 pass both the function and the input to static members of
            // EventTrackerImpl. Their results are returned without any cast here.
            21 -> return EventTrackerImpl.a(function as LambdaDispatcher, input)
            22 -> return EventTrackerImpl.m(function as SdkDispatchFunction, input)
            23 -> return EventTrackerImpl.f(function as SwitchDispatchFunction, input)
            24 -> return EventTrackerImpl.d(function as SwitchDispatchFunction, input)
            25 -> return (function as SwitchDispatchFunction).invoke(input) as Boolean
            26 -> return (function as SwitchDispatchFunction).invoke(input) as Long
            27 -> return (function as SwitchDispatchFunction).invoke(input) as Boolean
            // Kinds 25 to 28 and the fallback all use SwitchDispatchFunction. Any kind outside 0
            // to 28, negatives included, takes the fallback and must return a Long.
            28 -> return (function as SwitchDispatchFunction).invoke(input) as Boolean
            else -> return (function as SwitchDispatchFunction).invoke(input) as Long
        }
    }
}
