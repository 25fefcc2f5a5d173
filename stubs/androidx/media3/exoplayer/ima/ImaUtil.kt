// Stand-in for media3's ImaUtil (media3-exoplayer-ima is an AAR, not served here).
package androidx.media3.exoplayer.ima

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * This stub keeps only ImaFactory, while media3's ImaUtil also holds static helpers and constants
 * that its IMA ads loaders use.
 */
class ImaUtil private constructor() {
    /** Makes the IMA SDK's objects for the ads loader. */
    interface ImaFactory {
        fun createImaSdkSettings(): ImaSdkSettings
        fun createAdsRenderingSettings(): AdsRenderingSettings
        fun createAdDisplayContainer(container: ViewGroup, player: VideoAdPlayer): AdDisplayContainer
        fun createAudioAdDisplayContainer(context: Context, player: VideoAdPlayer): AdDisplayContainer
        fun createFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, reasonDetail: String?): FriendlyObstruction
        fun createAdsRequest(): AdsRequest
        fun createAdsLoader(context: Context, imaSdkSettings: ImaSdkSettings, adDisplayContainer: AdDisplayContainer): AdsLoader
    }
}
