/*
 * Runs the steps around fetching third-party data for one alias map, with the step chosen by
 * index. Index 0 stores a result together with its aliases. Indexes 1 and 3 substitute a cache
 * read after an error. Index 2 re-fetches on later session changes, and the last case is a
 * connectivity-aware fetch. The cases call each other: index 2 sends each new session to the last
 * case, whose errors go to index 1, which reads the cache through AudienceMatchingCallable index
 * 2.
 */
package net.sydalor.android.dispatch6

import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import net.sydalor.android.transform.ValueFactory

class ThirdPartyDataRetryFunction(
    @JvmField val provider: ThirdPartyDataProviderImpl,
    @JvmField val aliases: Map<String, String>,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val segmentations = arg as Map<String, List<String>>
                // The alias map is stored as the pair's first element so that
                // AudienceMatchingCallable index 2 can reject entries stored for different
                // aliases.
                provider.repository.store(Pair(aliases, segmentations))
                return Unit
            }
            1 -> {
                arg as Throwable
                val single = Single.fromCallable(AudienceMatchingCallable(provider, aliases, 2))
                val cachedMapper = ValueFactory(27)
                return single.map { cachedMapper(it) }
            }
            2 -> {
                arg as Long
                // Refresh on every session change after the current one
                val observable = provider.sessionIdProvider.sessionIdObservable().skip(1L)
                val refresh = ThirdPartyDataRetryFunction(provider, aliases, 4)
                // switchMapSingle disposes the pending fetch when a newer session arrives, so only
                // the latest session's result is emitted.
                return observable.switchMapSingle { refresh(it) as SingleSource<Any?> }
            }
            3 -> {
                arg as Throwable
                val single = Single.fromCallable(AudienceMatchingCallable(provider, aliases, 2))
                val cachedMapper = ValueFactory(27)
                return single.map { cachedMapper(it) }
            }
            else -> {
                arg as UserIdAndSessionId
                // retryWhenConnected is composed before onErrorResumeNext, so the cache is read
                // only after the composed retry itself fails.
                val single = provider.fetchThirdPartyData(aliases).compose(provider.networkErrorHandler.retryWhenConnected())
                val fallback = ThirdPartyDataRetryFunction(provider, aliases, 1)
                return single.onErrorResumeNext { fallback(it) as SingleSource<Nothing> }
            }
        }
    }
}
