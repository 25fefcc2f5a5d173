// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/** Where ads show: [adContainer] (none for audio ads), played by [player]. */
class AdDisplayContainer(val adContainer: ViewGroup?, val player: VideoAdPlayer)

/** A request for ads. */
class AdsRequest

/** The SDK's settings; [language] is the language of its UI. */
class ImaSdkSettings {
    var language: String? = null
}

/** Why a view over the ad is allowed. */
enum class FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

/** A [view] allowed over the ad, for [purpose]. */
class FriendlyObstruction(val view: View, val purpose: FriendlyObstructionPurpose, val detailedReason: String?)
