package com.welredor.android.lookalike

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Observable
import io.reactivex.Single
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.identity.DispatchingConsumer
import net.sydalor.android.lookalike.LookalikeCallback

/**
 * Fetches the user's lookalike data with [lookalikeDataSource]; [networkErrorHandler] handles the
 * call's network errors, [repository] keeps the data last fetched (StateSyncManagerModule's lookalikeDataRepository).
 */
class LookalikeDataProviderImpl(
    @JvmField val lookalikeDataSource: () -> Single<LookalikeData>,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val repository: NamedRepositoryAdapter<LookalikeData?>,
) : LookalikeDataProvider {
    /** One fetch of the lookalike data, stored once fetched (DispatchingConsumer 7). */
    fun fetchLookalikeData(): Single<LookalikeData> = Single.defer { lookalikeDataSource() }.doOnSuccess(DispatchingConsumer(LookalikeCallback { repository.store(it as LookalikeData) }, 7))

    /**
     * The user's lookalike data, fetched on subscription and retried when connected; a fetch that
     * still fails gives the data last stored, or no lookalike cohorts before a first fetch (SwitchedLambda 15).
     */
    @Suppress("UNCHECKED_CAST")
    override fun lookalikeData(): Observable<LookalikeData> =
        (SwitchedLambda(15, this, repository.get() ?: LookalikeData(emptyList())).invoke(null) as Single<LookalikeData>).toObservable()

    companion object
}
