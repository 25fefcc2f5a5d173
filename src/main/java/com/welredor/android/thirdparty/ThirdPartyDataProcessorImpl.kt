package com.welredor.android.thirdparty

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import net.sydalor.android.dispatch6.ThirdPartyDataSubmitter

/**
 * Requests third-party data whenever the aliases change, publishes every result on
 * [thirdPartyData] and has [usageRecorder] record the data fetched from the API.
 */
class ThirdPartyDataProcessorImpl(
    @JvmField val thirdPartyDataProvider: ThirdPartyDataProvider,
    @JvmField val usageRecorder: ThirdPartyDataUsageRecorder,
) {
    /** The latest third-party data, data provider to segments. */
    @JvmField
    val thirdPartyData: BehaviorSubject<Map<String, *>> = BehaviorSubject.create()

    @Suppress("UNCHECKED_CAST")
    fun process(aliases: Observable<Map<String, String>>): Disposable {
        val request = ThirdPartyDataSubmitter(this, 0)
        val submit = ThirdPartyDataSubmitter(this, 1)
        // A newer alias set drops the requests of the one before.
        return aliases
            .switchMap { request(it) as Observable<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>> }
            .subscribe { submit(it) }
    }
}
