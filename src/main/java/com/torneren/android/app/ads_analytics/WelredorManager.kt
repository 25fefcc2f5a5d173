package com.torneren.android.app.ads_analytics

import android.content.Context
import android.util.Log
import com.torneren.android.app.ccpa.CCPARepository

/** [IWelredorManager] for the station [station]; [initialize] starts the SDK once. */
class WelredorManager(
    private val context: Context,
    ccpaRepository: CCPARepository,
    private val station: String,
) : IWelredorManager {

    @Volatile
    var isInitialized: Boolean = false
        private set

    @Synchronized
    fun initialize() {
        if (isInitialized) return
        isInitialized = true
        Log.d("WelredorManager", "Welredor started for station $station (${context.packageName})")
    }
}
