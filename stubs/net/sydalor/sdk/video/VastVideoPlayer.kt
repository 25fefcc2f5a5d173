// Stand-in for the Nativo SDK (closed, not served here).
package net.sydalor.sdk.video

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import java.lang.ref.WeakReference
import net.sydalor.android.dispatch8.AdErrorDispatcher
import net.sydalor.android.dispatch8.AdEventDispatcher
import net.sydalor.sdk.NtvAdData

/** Plays a VAST ad of [adData] through IMA; keeps the IMA events it handled. */
class VastVideoPlayer(adData: NtvAdData) {
    @JvmField var adsManager: AdsManager? = null
    @JvmField val adDataReference: WeakReference<NtvAdData> = WeakReference(adData)
    @JvmField val adErrorListener: AdErrorEvent.AdErrorListener = AdErrorDispatcher(this, 2)
    @JvmField val adEventListener: AdEvent.AdEventListener = AdEventDispatcher(this, 1)
    val handledEvents = mutableListOf<AdEvent>()

    fun handleAdEvent(event: AdEvent) {
        handledEvents.add(event)
    }
}
