package com.welredor.android.event

import io.reactivex.Observable

/** Emits the user and session ids, once for the current session and again on each new session. */
interface SessionIdProvider {
    fun sessionIdObservable(): Observable<UserIdAndSessionId>
}
