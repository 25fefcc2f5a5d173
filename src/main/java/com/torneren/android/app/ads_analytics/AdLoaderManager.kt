package com.torneren.android.app.ads_analytics

import android.util.Log
import com.hearst.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.appconfig.AppConfigManager
import org.koin.mp.KoinPlatform

/**
 * Process-wide holder of the ad loading settings: the OpenWrap log level and the app config the
 * OpenWrap values were last taken from.
 */
class AdLoaderManager private constructor() {

    @Volatile
    var isOpenWrapLogEnabled: Boolean = false
        private set

    @Volatile
    private var openWrapConfig: AppConfig? = null

    fun setOpenWrapLogLevel(enabled: Boolean) {
        isOpenWrapLogEnabled = enabled
        Log.d(TAG, "OpenWrap logging ${if (enabled) "on" else "off"}")
    }

    /** Takes the OpenWrap values from the current app config; without one the old values stay. */
    fun updateOpenWrapConfigurationValues() {
        val config = KoinPlatform.getKoinOrNull()?.getOrNull<AppConfigManager>()?.getAppConfig()
        if (config == null) {
            Log.w(TAG, "No app config yet, OpenWrap values unchanged")
            return
        }
        openWrapConfig = config
        Log.d(TAG, "OpenWrap values updated from the app config")
    }

    companion object {
        private const val TAG = "AdLoaderManager"
        private val sharedInstance by lazy { AdLoaderManager() }

        @JvmStatic
        fun getInstance(): AdLoaderManager = sharedInstance
    }
}
