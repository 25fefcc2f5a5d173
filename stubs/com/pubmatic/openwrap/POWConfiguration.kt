// Stand-in for PubMatic OpenWrap's POWConfiguration (the OpenWrap SDK is not served here).
package com.pubmatic.openwrap

import com.pubmatic.openwrap.models.POWApplicationInfo

/** Process-wide OpenWrap settings. */
class POWConfiguration private constructor() {

    /** App details sent with ad requests, or null until the app sets them. */
    @Volatile
    var appInfo: POWApplicationInfo? = null

    companion object {
        private val shared by lazy { POWConfiguration() }

        @JvmStatic
        fun getInstance(): POWConfiguration = shared
    }
}
