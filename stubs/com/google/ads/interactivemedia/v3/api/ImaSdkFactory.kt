// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

/** Makes the SDK's objects; one instance per process. */
class ImaSdkFactory private constructor() {
    fun createAdsRenderingSettings(): AdsRenderingSettings = AdsRenderingSettings()

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance(): ImaSdkFactory = instance
    }
}
