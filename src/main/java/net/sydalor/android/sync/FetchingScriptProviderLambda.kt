/*
 * Supplies a script provider's reactive steps, picked by caseIndex: publishing a script,
 * persisting a changed one, fetching on a timer, and answering an error with the cached script.
 * Case 3's interval starts case 2's fetch on each tick, and switchMapMaybe drops any fetch still
 * running when the next tick arrives. Case 1 is the only branch here that writes
 * provider.cachedScript, while case 3 and the error fallback read it.
 */
package net.sydalor.android.sync

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.engine.FetchingScriptProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import net.sydalor.android.dispatch6.IndexedFunctionAdapter

/**
 * Lambda bodies for [FetchingScriptProvider], selected by [caseIndex].
 */
class FetchingScriptProviderLambda(
    val provider: FetchingScriptProvider,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val javascript = o as String
                provider.scriptProvider.scriptSubject.onNext(javascript)
                return Unit
            }
            1 -> {
                val scriptToStore = o as String
                val cached = provider.cachedScript
                // Only persist the script when it differs from the cached one
                if (!(cached is Some && cached.value == scriptToStore)) {
                    provider.scriptRepository.store(scriptToStore)
                    provider.cachedScript = scriptToStore.toOption()
                }
                return Unit
            }
            2 -> {
                o as Long
                return provider.fetchScript()
                    .compose(provider.networkErrorHandler.retryWhenConnected<String>())
                    .toMaybe()
                    .onErrorComplete()
            }
            3 -> {
                val interval = o as Long
                var cached = provider.cachedScript
                // Without a cached script, fetch immediately; otherwise wait one interval first
                val observable: Observable<Long> = if (cached is None) {
                    // Example: an interval of 60 with no cache fetches at 0, 60 and 120 seconds,
                    // while with a cache the first fetch waits until 60 seconds.
                    Observable.interval(0, interval, TimeUnit.SECONDS)
                } else {
                    Observable.interval(interval, TimeUnit.SECONDS)
                }
                return observable.switchMapMaybe(IndexedFunctionAdapter(FetchingScriptProviderLambda(provider, 2), 6))
            }
        }
        o as Throwable
        val cached = provider.cachedScript
        return if (cached is Some) {
            Maybe.just(cached.value)
        } else {
            Maybe.empty()
        }
    }
}
