package com.welredor.android.engine

import arrow.core.Option
import arrow.core.toOption

import com.welredor.android.common.ContinuousTask
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.network.NetworkErrorHandler

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.sync.FetchingScriptProviderLambda

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FetchingScriptProvider @Inject constructor(
    @JvmField val scriptProvider: ScriptProviderImpl,
    @Named("workspaceId") private val workspaceId: String,
    @Named("lazySyncScriptRepository") @JvmField val scriptRepository: NamedRepositoryAdapter<String?>,
    private val configProvider: ConfigProvider,
    @Named("lazyNetworkErrorHandler") @JvmField val networkErrorHandler: NetworkErrorHandler,
    private val endpoint: (workspaceId: String) -> Single<String>,
) : ContinuousTask {
    /**
     * Read at construction and trimmed; each stored script refreshes it, so the fallback is always
     * the last script stored.
     */
    @JvmField var cachedScript: Option<String> = scriptRepository.get().toOption().map { it.trim() }

    /**
     * A successful response is trimmed; failures are logged and still propagate. The caller stores
     * it only when it changed.
     */
    fun fetchScript(): Single<String> =
        endpoint(workspaceId)
            .map { scriptResponse -> scriptResponse.trim() }
            .compose(networkErrorHandler.logError { "Failure fetching script" })

    override fun run(): Completable {
        // concatArray subscribes to the configuration-driven polling only after the endpoint fetch
        // succeeds, falls back or completes empty.
        return Observable.concatArray(
            fetchScript().toMaybe().onErrorResumeNext { _: Throwable ->
                // fall back to the last stored script, if any
                cachedScript.fold({ Maybe.empty<String>() }, { Maybe.just(it) })
            }.toObservable(),
            configProvider.configuration.map { configuration -> configuration.javaScriptRetrievalInSeconds }
                // A new interval restarts the polling; switchMap drops the earlier one.
                .switchMap { interval -> FetchingScriptProviderLambda(this, 3).invoke(interval) as Observable<String> }
        ).subscribeOn(Schedulers.io())
            .doOnNext(ConsumerAdapter(FetchingScriptProviderLambda(this, 1), 1))
            .distinctUntilChanged()
            .doOnNext(ConsumerAdapter(FetchingScriptProviderLambda(this, 0), 0))
            .ignoreElements()
    }
}
