package net.sydalor.android.event

import io.reactivex.Maybe

/** Steps of batch publishing: [kind] 16 keeps non-empty batches, 17 ends a failed batch's stream quietly. */
class EventBatchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        16 -> (value as List<*>).isNotEmpty()
        17 -> Maybe.empty<Any?>()
        else -> throw IllegalStateException("No batch step of kind $kind")
    }
}
