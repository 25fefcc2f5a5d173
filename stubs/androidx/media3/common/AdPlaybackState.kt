// Stand-in for media3's AdPlaybackState (media3-common is an AAR, not served here).
package androidx.media3.common

/** The ad groups of a piece of content; groups before [removedAdGroupCount] are no longer kept. */
class AdPlaybackState(vararg adGroups: AdGroup, @JvmField val removedAdGroupCount: Int = 0) {
    private val groups = adGroups.copyOf()

    @JvmField
    val adGroupCount: Int = groups.size

    fun getAdGroup(adGroupIndex: Int): AdGroup = groups[adGroupIndex]

    /** Whether the last group is the placeholder of a live postroll. */
    fun endsWithLivePostrollPlaceHolder(): Boolean = groups.isNotEmpty() && groups.last().isLivePostrollPlaceholder()

    /** The [count] ads at [timeUs] (end of source and unknown count for a live postroll placeholder). */
    class AdGroup(@JvmField val timeUs: Long, @JvmField val count: Int, @JvmField val mediaItems: Array<MediaItem?>) {
        fun isLivePostrollPlaceholder(): Boolean = timeUs == Long.MIN_VALUE && count == -1
    }
}
