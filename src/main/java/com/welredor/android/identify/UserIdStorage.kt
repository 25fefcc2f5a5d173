package com.welredor.android.identify

/** Holds the SDK's user id. */
interface UserIdStorage {
    fun userId(): String

    fun setUserId(userId: String)
}
