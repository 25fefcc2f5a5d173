// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

/** Requests ads; its loaded listeners get the manager of each response. */
interface AdsLoader {
    fun interface AdsLoadedListener {
        fun onAdsManagerLoaded(event: AdsManagerLoadedEvent)
    }
}

/** Carries the [adsManager] made for a loaded ads response. */
class AdsManagerLoadedEvent(val adsManager: AdsManager)
