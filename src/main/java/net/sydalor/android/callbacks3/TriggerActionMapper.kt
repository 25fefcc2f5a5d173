/*
 * Calls the dependencies' triggers provider with an integer query and a failure method. Method 0
 * requests a single trigger action and any other value requests the trigger action map. The result
 * is returned untyped for the caller to cast.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

internal class TriggerActionMapper(
    private val query: Int,
    private val failure: Method,
    private val method: Int
) : (RunningDependencies) -> Any? {
    override fun invoke(dependencies: RunningDependencies): Any? {
        return when (method) {
            0 -> dependencies.triggersProviderImpl.triggerAction(query, failure)
            else -> dependencies.triggersProviderImpl.triggerActionMap(query, failure)
        }
    }
}
