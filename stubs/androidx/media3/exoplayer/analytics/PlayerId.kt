// Stand-in for media3's PlayerId (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.analytics

/** Identifies one player instance, named by [name]. */
class PlayerId(val name: String) {
    override fun toString(): String = "PlayerId($name)"
}
