/*
 * Turns an activations map into a reactions map with the same keys, then writes both to the SDK's
 * current information syntax, reactions first.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.CurrentWelredorInformationSyntax
import com.welredor.android.internal.Sdk
import net.sydalor.android.collections.mapCapacity
import net.sydalor.android.text.StringNumbers

// Stores the activations and, as reactions, the same map with its values parsed to ints (unparsable ones dropped).
class ReactionsUpdateCoroutine (private val sdk: Sdk) : suspend (Map<String, List<String>>) -> Unit {

    override suspend fun invoke(activations: Map<String, List<String>>) {
        val syntax: CurrentWelredorInformationSyntax = sdk.currentInformationSyntax()
        // LinkedHashMap keeps the keys in the order they are iterated from activations.
        val reactions: MutableMap<String, List<Int>> = LinkedHashMap(mapCapacity(activations.size))
        for (element in activations.entries) {
            val key: String = element.key
            val arrayList = ArrayList<Int>()
            for (value in element.value) {
                // A key whose values all fail to parse still gets an entry holding an empty list;
                // for example ["1", "x", "3"] becomes [1, 3].
                val intOrNull = StringNumbers.toIntOrNull(value)
                if (intOrNull != null) {
                    arrayList.add(intOrNull)
                }
            }
            reactions.put(key, arrayList)
        }
        syntax.setReactions(reactions)
        sdk.currentInformationSyntax().setActivations(activations)
    }
}
