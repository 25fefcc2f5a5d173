package com.welredor.android.appstate

/** Records that the app used the SDK now, which keeps the SDK's session active. */
interface ActivityTracker {
    fun trackActivity()
}
