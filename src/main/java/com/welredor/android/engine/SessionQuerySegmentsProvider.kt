package com.welredor.android.engine

import com.welredor.android.engine.model.cohorts
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/** The current session of [sessions] with the cohorts of the latest [queryStates] (none before the queries first run). */
class SessionQuerySegmentsProvider(
    private val sessions: SessionIdProvider,
    private val queryStates: Observable<QueryStates>,
) : QuerySegmentsProvider {
    override fun querySegmentsObservable(): Observable<Pair<UserIdAndSessionId, List<String>>> =
        Observables.combineLatest(sessions.sessionIdObservable(), queryStates.map { it.cohorts() }.startWith(emptyList<String>()))
}
