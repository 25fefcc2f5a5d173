package com.welredor.android.identify

import io.reactivex.Observable

/** Holds the SDK's user id. */
interface UserIdStorage {
    fun userId(): String

    fun setUserId(userId: String)

    /** The user id, again each time it changes. */
    fun userIdObservable(): Observable<String>
}
