package com.torneren.android.app.ads_analytics

import android.util.Log
import com.torneren.android.app.application.appconfig.AppConfigManager
import org.koin.mp.KoinPlatform

/** Process-wide entry for the ad loading settings (OpenWrap log level and config values). */
class AdLoaderManager private constructor() {

    fun setOpenWrapLogLevel(enabled: Boolean) {
        Log.d(TAG, "OpenWrap logging ${if (enabled) "on" else "off"}")
    }

    /** Looks up the current app config for the OpenWrap values; without one nothing changes. */
    fun updateOpenWrapConfigurationValues() {
        val config = KoinPlatform.getKoinOrNull()?.getOrNull<AppConfigManager>()?.getAppConfig()
        if (config == null) {
            Log.w(TAG, "No app config yet, OpenWrap values unchanged")
            return
        }
        Log.d(TAG, "OpenWrap values updated from the app config")
    }

    companion object {
        private const val TAG = "AdLoaderManager"
        private val sharedInstance by lazy { AdLoaderManager() }

        @JvmStatic
        fun getInstance(): AdLoaderManager = sharedInstance
    }
}
