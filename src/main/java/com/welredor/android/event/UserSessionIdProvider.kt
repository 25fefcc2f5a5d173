package com.welredor.android.event

import com.welredor.android.identify.UserIdStorage
import io.reactivex.Observable

/** [SessionIdProvider] of the user of [userIdStorage]: each user id gets a new session id of [newSessionId], kept for later subscribers. */
class UserSessionIdProvider(private val userIdStorage: UserIdStorage, private val newSessionId: () -> String) : SessionIdProvider {
    private val sessions: Observable<UserIdAndSessionId> by lazy {
        userIdStorage.userIdObservable().map { UserIdAndSessionId(it, newSessionId()) }.replay(1).autoConnect()
    }

    override fun sessionIdObservable(): Observable<UserIdAndSessionId> = sessions
}
