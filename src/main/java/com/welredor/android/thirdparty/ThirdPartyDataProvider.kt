package com.welredor.android.thirdparty

import io.reactivex.Observable

/** Third-party audience data (data provider to segments) for a set of aliases. */
interface ThirdPartyDataProvider {
    /** Where a result came from. */
    enum class Source {
        API,
        CACHE,
    }

    fun thirdPartyData(aliases: Map<String, String>): Observable<Pair<Map<String, List<String>>, Source>>
}
