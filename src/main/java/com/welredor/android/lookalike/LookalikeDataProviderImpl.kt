package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Observable
import io.reactivex.Single
import net.sydalor.android.callbacks2.SwitchedLambda

/** Fetches the user's lookalike data with [d]; [e] handles the call's network errors. */
class LookalikeDataProviderImpl(
    @JvmField val d: () -> Single<LookalikeData>,
    @JvmField val e: NetworkErrorHandler,
) : LookalikeDataProvider {
    /** One fetch of the lookalike data. */
    fun a(): Single<LookalikeData> = Single.defer { d() }

    /**
     * The user's lookalike data, fetched on subscription and retried when connected; a fetch that
     * still fails gives no lookalike cohorts (SwitchedLambda 15).
     */
    @Suppress("UNCHECKED_CAST")
    override fun lookalikeData(): Observable<LookalikeData> =
        (SwitchedLambda(15, this, LookalikeData(emptyList())).invoke(null) as Single<LookalikeData>).toObservable()

    companion object
}
