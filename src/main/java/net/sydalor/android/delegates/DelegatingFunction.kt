package net.sydalor.android.delegates

import net.sydalor.android.flows.CompositeFlow
import net.sydalor.android.flows.FlowMapper

/** Runs a flow helper on the input, then hands its result to [function]; kind selects the helper. */
class DelegatingFunction(val kind: Int, val target: Any, val function: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val next = function as (Any?) -> Any?
        return when (kind) {
            7 -> next((target as CompositeFlow).run(input))
            8 -> next((target as FlowMapper).map(input))
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
