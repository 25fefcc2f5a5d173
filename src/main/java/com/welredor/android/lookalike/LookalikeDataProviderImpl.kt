package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Observable
import io.reactivex.Single

/** Fetches the user's lookalike data with [d]; [e] handles the call's network errors. */
class LookalikeDataProviderImpl(
    @JvmField val d: () -> Single<LookalikeData>,
    @JvmField val e: NetworkErrorHandler,
) : LookalikeDataProvider {
    /** One fetch of the lookalike data. */
    fun a(): Single<LookalikeData> = Single.defer { d() }

    /** The user's lookalike data, fetched on subscription. */
    override fun lookalikeData(): Observable<LookalikeData> = a().toObservable()

    companion object
}
