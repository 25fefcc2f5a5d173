// Stand-in for media3's DefaultAnalyticsCollector (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.analytics

import android.util.SparseArray

/** Sends a player's events to its analytics listeners; [f] holds the time of the last event of each flag. */
class DefaultAnalyticsCollector {
    @JvmField
    val f = SparseArray<AnalyticsListener.EventTime>()
}
