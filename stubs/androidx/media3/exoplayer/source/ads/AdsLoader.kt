// Stand-in for media3's AdsLoader (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source.ads

import androidx.media3.common.Timeline

/** Loads the ads of an [AdsMediaSource]. */
interface AdsLoader {
    /** Whether the loader takes the content's new [timeline] on itself. */
    fun handleContentTimelineChanged(adsMediaSource: AdsMediaSource, timeline: Timeline): Boolean

    fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int)
}
