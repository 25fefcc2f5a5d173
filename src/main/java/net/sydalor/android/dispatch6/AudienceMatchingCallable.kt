/*
 * Produces one of three audience-matching results for an alias map, chosen by index. Index 0
 * fetches through the provider and falls back to the cache on error. Index 1 sends a direct API
 * request built from the aliases. Any other index returns the cached segment map for these
 * aliases.
 */
package net.sydalor.android.dispatch6

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.Identity
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class AudienceMatchingCallable(
    @JvmField val provider: ThirdPartyDataProviderImpl,
    @JvmField val aliases: Map<String, String>,
    @JvmField val index: Int
) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (index) {
            0 -> {
                // Index 3 of the retry function reads the cache through index 2 of this class, so
                // a failed fetch is replaced by a cache read instead of surfacing the error.
                val fallback = ThirdPartyDataRetryFunction(provider, aliases, 3)
                return provider.fetchThirdPartyData(aliases)
                    .onErrorResumeNext { fallback(it) as SingleSource<Nothing> }
            }
            1 -> {
                val api = provider.thirdPartyDataApi
                val userId = provider.userIdStorage.userId()
                // Each alias entry becomes one Identity with its key and value, in map iteration
                // order. For example, a two-entry map gives a two-element list.
                val identities = ArrayList<Identity>(aliases.size)
                for ((key, value) in aliases) {
                    identities.add(Identity(key, value))
                }
                return api.getAudienceMatching(userId, AudienceMatchingRequestBody(identities))
            }
            else -> {
                // Cached result, only if it was stored for the same aliases
                return provider.repository.get().toOption()
                    .filter { (it as Pair<*, *>).first == aliases }
                    .map { (it as Pair<*, *>).second as Map<*, *> }
                    .getOrElse { emptyMap<Any?, Any?>() }
            }
        }
    }
}
