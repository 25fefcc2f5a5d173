// Stand-in for PubMatic OpenWrap's POWConfiguration and POWLogLevel (the OpenWrap SDK is not served here).
package com.pubmatic.openwrap

import com.pubmatic.openwrap.models.POWApplicationInfo

/** Process-wide OpenWrap settings. */
class POWConfiguration private constructor() {

    /** App details sent with ad requests, or null until the app sets them. */
    @Volatile
    var appInfo: POWApplicationInfo? = null

    /** How much the SDK logs. */
    @Volatile
    var logLevel: POWLogLevel = POWLogLevel.Warn

    /** The IAB US Privacy (CCPA) string sent with ad requests, or null when there is none. */
    @Volatile
    var ccpa: String? = null

    companion object {
        private val shared by lazy { POWConfiguration() }

        @JvmStatic
        fun getInstance(): POWConfiguration = shared
    }
}

/** OpenWrap SDK log levels, from none to all. */
enum class POWLogLevel { Off, Error, Warn, Info, Debug, All }
