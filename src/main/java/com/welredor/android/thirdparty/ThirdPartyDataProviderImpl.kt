package com.welredor.android.thirdparty

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.api.ThirdPartyDataApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable
import net.sydalor.android.dispatch6.AudienceMatchingCallable
import net.sydalor.android.dispatch6.ThirdPartyDataRetryFunction

/**
 * Matches the user's aliases against the audience-matching API. Each API result is cached with
 * its aliases; a failed request falls back to that cache.
 */
class ThirdPartyDataProviderImpl(
    @JvmField val thirdPartyDataApi: ThirdPartyDataApi,
    @JvmField val sessionIdProvider: SessionIdProvider,
    @JvmField val repository: NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val userIdStorage: UserIdStorage,
) : ThirdPartyDataProvider {

    /** One request for [aliases]; its result is stored before it is passed on. */
    @Suppress("UNCHECKED_CAST")
    fun fetchThirdPartyData(aliases: Map<String, String>): Single<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>> {
        val request = AudienceMatchingCallable(this, aliases, 1) as Callable<SingleSource<Map<String, List<String>>>>
        val store = ThirdPartyDataRetryFunction(this, aliases, 0)
        return Single.defer(request)
            .doOnSuccess { store(it) }
            .map { Pair(it, ThirdPartyDataProvider.Source.API) }
    }

    /** The result for [aliases] now, then a fresh one on each later session. */
    @Suppress("UNCHECKED_CAST")
    override fun thirdPartyData(
        aliases: Map<String, String>
    ): Observable<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>> {
        val first = AudienceMatchingCallable(this, aliases, 0) as Callable<SingleSource<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>>>
        val refreshes = ThirdPartyDataRetryFunction(this, aliases, 2)
        // Session changes are watched once the first request has ended; the count only starts them.
        return Single.defer(first).toObservable()
            .publish { result ->
                result.mergeWith(
                    result.count().flatMapObservable {
                        refreshes(it) as Observable<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>>
                    }
                )
            }
    }

    /** The third-party segments stored with the last matched aliases; none until a match was stored. */
    fun thirdPartyDataObservable(): Observable<Map<String, List<String>>> =
        Observable.fromCallable { repository.get()?.second ?: emptyMap() }

    /**
     * Matches the last matched aliases again and stores the new result; nothing to do before a
     * first match, and a failed request keeps the stored result.
     */
    fun process(): Completable = Completable.defer {
        repository.get()?.first?.let { fetchThirdPartyData(it).ignoreElement().onErrorComplete() } ?: Completable.complete()
    }
}
