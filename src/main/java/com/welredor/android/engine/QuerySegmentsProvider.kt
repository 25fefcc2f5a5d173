package com.welredor.android.engine

import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.Observable

/** The segments the query engine puts the user in. */
interface QuerySegmentsProvider {
    /** Each run of the queries: the user session it ran for and the segment ids the user is in. */
    fun querySegmentsObservable(): Observable<Pair<UserIdAndSessionId, List<String>>>
}
