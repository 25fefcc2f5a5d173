// Stand-in for Firebase's FirebaseCrashlytics (the Firebase SDK is not served here).
package com.google.firebase.crashlytics

/** One instance per process; keeps the user id that reports would carry. */
class FirebaseCrashlytics private constructor() {

    @Volatile
    private var currentUserId: String? = null

    /** The id last set, or null if none was. */
    val userId: String?
        get() = currentUserId

    fun setUserId(identifier: String) {
        currentUserId = identifier
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
