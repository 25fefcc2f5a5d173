// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

/** Plays loaded ads: keeps its listeners and the settings it was started with, until destroyed. */
open class BaseManager {
    val adErrorListeners = mutableListOf<AdErrorEvent.AdErrorListener>()
    val adEventListeners = mutableListOf<AdEvent.AdEventListener>()
    var renderingSettings: AdsRenderingSettings? = null
        private set
    var isDestroyed = false
        private set

    fun addAdErrorListener(listener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.add(listener)
    }

    fun addAdEventListener(listener: AdEvent.AdEventListener) {
        adEventListeners.add(listener)
    }

    fun init(settings: AdsRenderingSettings) {
        renderingSettings = settings
    }

    /** Stops the ads: drops the listeners; the manager is not used again. */
    fun destroy() {
        adErrorListeners.clear()
        adEventListeners.clear()
        isDestroyed = true
    }
}

/** The manager of the ads of one loaded response. */
open class AdsManager : BaseManager()

/** How ads are rendered; the factory's defaults unless changed. */
class AdsRenderingSettings
