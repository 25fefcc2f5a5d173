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

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class FetchingScriptProvider @Inject constructor(
    val scriptProvider: ScriptProviderImpl,
    @Named("workspaceId") private val workspaceId: String,
    @Named("lazySyncScriptRepository") private val repository: NamedRepositoryAdapter<String?>,
    private val configProvider: ConfigProvider,
    @Named("lazyNetworkErrorHandler") private val networkErrorHandler: NetworkErrorHandler,
    private val endpoint: (workspaceId: String) -> Single<String>,
) : ContinuousTask {
    /**
     * Read once at construction and trimmed; later saves do not update it, so the fallback is
     * always the script stored at startup.
     */
    private var cachedScript: Option<String> = repository.get().toOption().map { it.trim() }

    /**
     * Only a successful, trimmed response is persisted; failures are logged and still propagate.
     */
    fun fetchScript(): Single<String> =
        endpoint(workspaceId)
            .map { scriptResponse -> scriptResponse.trim() }
            .compose(networkErrorHandler.logError { "Failure fetching script" })
            .doOnSuccess {
                repository.save(it)
            }

    override fun run(): Completable {
        // concatArray subscribes to configuration-driven downloads only after the endpoint fetch
        // succeeds, falls back or completes empty.
        return Observable.concatArray(
            fetchScript().toMaybe().onErrorResumeNext { _: Throwable ->
                // fall back to the script cached at startup, if any
                cachedScript.fold({ Maybe.empty<String>() }, { Maybe.just(it) })
            }.toObservable(),
            configProvider.configuration.map { c -> c.core.scriptUrl }
                .switchMap lambda@{ url ->
                    if (url.isNullOrEmpty()) {
                        // A missing or empty scriptUrl triggers no download, and switchMap drops
                        // any earlier in-flight one.
                        Observable.empty()
                    } else {
                        scriptProvider.download(url).toObservable()
                    }
                }
        ).subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .doOnNext {
                scriptProvider.loadScript(it)
            }
            .ignoreElements()
    }
}
