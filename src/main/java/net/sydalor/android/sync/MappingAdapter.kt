/*
 * Adapts many delegate objects to one RxJava Function: kind picks the type the delegate is cast to
 * and whose invoke gets the input. The cast happens on each apply, so a delegate of the wrong type
 * shows up as a ClassCastException only when a value flows through, not when the adapter is built.
 * The result is forced non-null, so a delegate that returns null throws NullPointerException.
 */
package net.sydalor.android.sync

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.event.EventEnricherImpl
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.sydalor.android.adapters.PairMapper
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.event.AggregatorInvoker
import net.sydalor.android.event.EventProcessorFunction
import net.sydalor.android.event.EventPublishFunction
import net.sydalor.android.event.PropertyEnricher
import net.sydalor.android.event.PublishResultHandler
import net.sydalor.android.event.SegmentEventMapper
import net.sydalor.android.location.SearchResultMapper
import net.sydalor.android.segments.MaybeFunction
import net.sydalor.android.segments.SegmentMapper
import org.json.JSONObject

class MappingAdapter(
    val delegate: Any,
    val kind: Int
) : Function<Any, Any> {

    /**
     * Implementation-specific invocation with transform applied based on kind.
     */
    override fun apply(input: Any): Any {
        // Kind 28 and any value outside 0 to 28 all use the SegmentEventMapper branch, so an
        // unknown kind never fails because of the kind alone.
        return when (kind) {
            // Several kinds share one delegate type: 0, 4 and 11 all go to CallbackDispatcher, as
            // 7 and 8 do to PropertyEnricher, 16 and 18 to EventProcessorFunction and 20, 21 and
            // 25 to EventPublishFunction.
            0 -> (delegate as CallbackDispatcher).invoke(input)
            1 -> (delegate as SwitchingFunction1).invoke(
                input
            )

            2 -> (delegate as LambdaDispatcher).invoke(
                input
            )

            // The type arguments are not checked at runtime; the cast only checks that the
            // delegate is a Function1.
            3 -> (delegate as Function1<Any, Int>).invoke(input)
            4 -> (delegate as CallbackDispatcher).invoke(input)
            5 -> (delegate as AggregatorInvoker).invoke(input)
            6 -> {
                // Kind 6 ignores its input. The cast still requires an EventEnricherImpl, but the
                // result is always a new SdkConfiguration with key "default" and both contextual
                // flags false.
                val instance = delegate as EventEnricherImpl
                instance.javaClass
                // Fallback configuration: only the key and the contextual settings are given, the rest use defaults
                SdkConfiguration(
                    "default",
                    contextualSettings = SdkConfiguration.Contextual(false, false)
                )
            }

            7 -> (delegate as PropertyEnricher).invoke(input)
            8 -> (delegate as PropertyEnricher).invoke(input)
            // Kinds 9 and 10 cast to the same erased PairMapper class, so their differing type
            // arguments are never checked.
            9 -> (delegate as PairMapper<List<Any>, List<String>>).invoke(input)
            10 -> (delegate as PairMapper<JSONObject, Map<String, String?>>).invoke(input)
            11 -> (delegate as CallbackDispatcher).invoke(input)
            12 -> (delegate as MaybeFunction).invoke(input)
            13 -> (delegate as SegmentMapper).invoke(input)
            14 -> (delegate as SwitchingFunction1).invoke(
                input
            )

            15 -> (delegate as SearchResultMapper).invoke(input)
            16 -> (delegate as EventProcessorFunction).invoke(input)
            17 -> (delegate as SegmentMapper).invoke(input)
            18 -> (delegate as EventProcessorFunction).invoke(input)
            19 -> (delegate as SwitchingFunction1).invoke(
                input
            )

            20 -> (delegate as EventPublishFunction).invoke(input)
            21 -> (delegate as EventPublishFunction).invoke(input)
            // Kinds 22 to 24 do not cast the delegate. Each apply wraps it in a new
            // SwitchingFunction1 that carries the same kind number.
            22 -> SwitchingFunction1(delegate, 22).invoke(input)
            23 -> SwitchingFunction1(delegate, 23).invoke(input)
            24 -> SwitchingFunction1(delegate, 24).invoke(input)
            25 -> (delegate as EventPublishFunction).invoke(input)
            26 -> (delegate as SwitchingFunction1).invoke(input)
            27 -> (delegate as SwitchingFunction1).invoke(input)
            28 -> (delegate as SegmentEventMapper).invoke(input)
            else -> {
                (delegate as SegmentEventMapper).invoke(input)
            }
        }!!
    }

    /**
     * Lets the adapter be called like a Kotlin function, and it behaves exactly as apply.
     */
    operator fun invoke(input: Any) = apply(input)
}
