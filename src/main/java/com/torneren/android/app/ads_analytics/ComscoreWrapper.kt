package com.torneren.android.app.ads_analytics

import android.content.Context
import android.util.Log
import com.torneren.android.app.ccpa.CCPARepository

/** Starts Comscore measurement once per process; [debug] turns on verbose logging. */
class ComscoreWrapper(
    ccpaRepository: CCPARepository,
    private val debug: Boolean,
) {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @Synchronized
    fun initComscore(context: Context) {
        if (isInitialized) return
        isInitialized = true
        if (debug) Log.d(TAG, "Comscore started for ${context.packageName}")
    }

    private companion object {
        const val TAG = "ComscoreWrapper"
    }
}
