/*
 * Maps one value through the triggers provider according to method and returns an untyped result.
 * Methods 0 and 1 expect RunningDependencies and ask its provider for segments or cohorts. Methods
 * 2 to 6, and any other value, pass the value to class-level functions of TriggersProviderImpl.
 * The List casts cannot check element types at runtime, so a list with the wrong elements fails
 * only where its items are used.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.TriggersProviderImpl
import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

internal class TriggersProviderMapper(
    private val method: Int,
    private val failure: Method
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        return when (method) {
            0 -> (target as RunningDependencies).triggersProviderImpl.querySegments(failure)
            1 -> (target as RunningDependencies).triggersProviderImpl.cohorts(failure)
            2 -> TriggersProviderImpl.handSegments(failure, target as List<String>)
            3 -> TriggersProviderImpl.handTriggerValue(failure, target)
            4 -> TriggersProviderImpl.handCohorts(failure, target as List<String>)
            5 -> TriggersProviderImpl.handReactions(failure, target as List<Nothing>)
            else -> TriggersProviderImpl.handActivations(failure, target as List<Nothing>)
        }
    }
}
