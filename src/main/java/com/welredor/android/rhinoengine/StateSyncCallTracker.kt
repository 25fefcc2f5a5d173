package com.welredor.android.rhinoengine

/** Records the calls made into the state-sync engine, each by name with its arguments as JSON. */
interface StateSyncCallTracker {
    fun trackCall(name: String, arguments: Map<String, String>)
}
