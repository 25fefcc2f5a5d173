package com.torneren.android.app.ads_analytics

import android.util.Log
import com.pubmatic.openwrap.POWConfiguration
import com.pubmatic.openwrap.POWLogLevel
import com.torneren.android.app.ccpa.CCPARepository
import org.koin.mp.KoinPlatform

/** Process-wide entry for the ad loading settings (OpenWrap log level and config values). */
class AdLoaderManager private constructor() {

    /** Full OpenWrap logging when [enabled], none otherwise. */
    fun setOpenWrapLogLevel(enabled: Boolean) {
        POWConfiguration.getInstance().logLevel = if (enabled) POWLogLevel.All else POWLogLevel.Off
        Log.d(TAG, "OpenWrap logging ${if (enabled) "on" else "off"}")
    }

    /**
     * Puts the user's current privacy choice (the US Privacy string of [CCPARepository]) on the
     * OpenWrap configuration, so the next ad requests carry it.
     */
    fun updateOpenWrapConfigurationValues() {
        val ccpaRepository = KoinPlatform.getKoinOrNull()?.getOrNull<CCPARepository>()
        if (ccpaRepository == null) {
            Log.w(TAG, "Koin not started yet, OpenWrap values unchanged")
            return
        }
        POWConfiguration.getInstance().ccpa = ccpaRepository.getUsPrivacyString()
        Log.d(TAG, "OpenWrap values updated")
    }

    companion object {
        private const val TAG = "AdLoaderManager"
        private val sharedInstance by lazy { AdLoaderManager() }

        @JvmStatic
        fun getInstance(): AdLoaderManager = sharedInstance
    }
}
