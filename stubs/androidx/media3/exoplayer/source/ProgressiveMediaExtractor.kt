// Stand-in for media3's ProgressiveMediaExtractor (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

import androidx.media3.exoplayer.analytics.PlayerId

/** Extracts the samples of progressive media for one player. */
interface ProgressiveMediaExtractor {
    /** Creates an extractor for the player [playerId]. */
    fun interface Factory {
        fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor
    }
}
