// Stand-in for media3's MediaParserExtractorAdapter (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

import androidx.media3.exoplayer.analytics.PlayerId

/** Extracts through the platform's MediaParser for [playerId], with the MediaParser [parameters]. */
class MediaParserExtractorAdapter(val playerId: PlayerId, val parameters: Map<String, Any>) : ProgressiveMediaExtractor
