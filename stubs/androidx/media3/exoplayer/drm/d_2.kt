// Stand-in for media3's pre-acquired DRM session reference (obfuscated name; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.drm

/** A reference to session [c] of manager [e], released ([d]) with its event dispatcher [b]. */
class d_2(@JvmField val e: DefaultDrmSessionManager, @JvmField val c: b_2?, @JvmField val b: DrmSessionEventListener.EventDispatcher?) {
    @JvmField
    var d = false
}

/** Keeps the references ([m]) to the sessions it pre-acquired. */
class DefaultDrmSessionManager {
    @JvmField
    val m: MutableSet<d_2> = LinkedHashSet()
}
