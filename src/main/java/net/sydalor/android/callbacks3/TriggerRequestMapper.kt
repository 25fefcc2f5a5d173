/*
 * Calls the dependencies' triggers provider with a string query and a failure method. Method 0
 * requests cohort activations, 1 queries reactions, and any other value requests a trigger action.
 * The result is returned untyped.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

internal class TriggerRequestMapper(
    private val query: String,
    private val failure: Method,
    private val method: Int
) : (RunningDependencies) -> Any? {
    override fun invoke(dependencies: RunningDependencies): Any? {
        return when (method) {
            0 -> dependencies.triggersProviderImpl.cohortActivations(query, failure)
            1 -> dependencies.triggersProviderImpl.queryReactions(query, failure)
            else -> dependencies.triggersProviderImpl.triggerAction(query, failure)
        }
    }
}
