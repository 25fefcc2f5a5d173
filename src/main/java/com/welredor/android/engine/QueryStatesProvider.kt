package com.welredor.android.engine

import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable

/** The query states the state-sync engine computes, again each time they change. */
class QueryStatesProvider(val queryStatesObservable: Observable<QueryStates>)
