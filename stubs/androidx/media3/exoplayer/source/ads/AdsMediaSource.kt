// Stand-in for media3's AdsMediaSource (obfuscated members; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source.ads

import android.os.Handler
import androidx.media3.common.AdPlaybackState
import net.sydalor.android.b7.b_2

/** Plays content with the ads that its loader [o] gives. */
class AdsMediaSource(@JvmField val o: AdsLoader, @JvmField val z: Handler?) {
    /** Whether the content is prepared lazily (then the content timeline is not followed up here). */
    @JvmField
    var u = false

    /** The current ad playback state, null before the first. */
    @JvmField
    var x: AdPlaybackState? = null

    /** Per ad group, the holders of its ads' media sources. */
    @JvmField
    var y: Array<Array<b_2?>> = emptyArray()

    /** The number of times the ad media sources and the source info were brought up to date. */
    var adSourceUpdates = 0
        private set
    var sourceInfoUpdates = 0
        private set

    /** Brings the ad media sources up to date with [x]: each holder takes its ad's media item. */
    fun a() {
        val state = x ?: return
        for (group in y.indices) {
            val adGroup = state.getAdGroup(group)
            y[group].forEachIndexed { index, holder -> if (index < adGroup.count) holder?.mediaItem = adGroup.mediaItems[index] }
        }
        adSourceUpdates++
    }

    /** Brings the source info up to date. */
    fun b() {
        sourceInfoUpdates++
    }
}
