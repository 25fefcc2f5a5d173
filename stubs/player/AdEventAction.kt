// Stand-in for a video player library's internals in package player (not served here).
package player

import android.util.Log
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

/** A player's handling of IMA: keeps the loaded manager, the events and the errors it was given. */
class AdEventAction {
    var adsManager: AdsManager? = null
        private set
    val events = mutableListOf<AdEvent>()
    val errors = mutableListOf<AdErrorEvent>()

    companion object {
        @JvmStatic
        fun handleAdsManagerLoaded(action: AdEventAction, event: AdsManagerLoadedEvent) {
            action.adsManager = event.adsManager
        }

        @JvmStatic
        fun handleAdEvent(action: AdEventAction, event: AdEvent) {
            action.events.add(event)
        }

        @JvmStatic
        fun handleAdError(action: AdEventAction, event: AdErrorEvent) {
            action.errors.add(event)
        }

        /** Logs the error, then handles it. */
        @JvmStatic
        fun reportAdError(action: AdEventAction, event: AdErrorEvent) {
            Log.e("AdEventAction", "Ad error: " + event.error.message)
            handleAdError(action, event)
        }
    }
}
