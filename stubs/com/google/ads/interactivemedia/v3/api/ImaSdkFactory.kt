// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/** Makes the SDK's objects; one instance per process. */
class ImaSdkFactory private constructor() {
    fun createAdsRenderingSettings(): AdsRenderingSettings = AdsRenderingSettings()

    /**
     * The loader made here only keeps its arguments and never loads ads, unlike the IMA SDK's,
     * which requests ads and reports them to its listeners.
     */
    fun createAdsLoader(context: Context, settings: ImaSdkSettings, container: AdDisplayContainer): AdsLoader =
        SdkAdsLoader(context, settings, container)

    fun createAdsRequest(): AdsRequest = AdsRequest()

    fun createFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, detailedReason: String?): FriendlyObstruction =
        FriendlyObstruction(view, purpose, detailedReason)

    fun createImaSdkSettings(): ImaSdkSettings = ImaSdkSettings()

    /** A loader of ads for [container], with [settings]. */
    private class SdkAdsLoader(val context: Context, val settings: ImaSdkSettings, val container: AdDisplayContainer) : AdsLoader

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance(): ImaSdkFactory = instance

        @JvmStatic
        fun createAdDisplayContainer(container: ViewGroup, player: VideoAdPlayer): AdDisplayContainer =
            AdDisplayContainer(container, player)

        @JvmStatic
        fun createAudioAdDisplayContainer(context: Context, player: VideoAdPlayer): AdDisplayContainer =
            AdDisplayContainer(null, player)
    }
}
