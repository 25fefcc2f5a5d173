// Stand-in for media3's DefaultDrmSession (obfuscated name; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.drm

/** A DRM session held by [referenceCount] references; released when the last is given back. */
class b_2(@JvmField var referenceCount: Int) {
    val isReleased: Boolean get() = referenceCount == 0

    fun release(eventDispatcher: DrmSessionEventListener.EventDispatcher?) {
        if (referenceCount > 0) referenceCount--
    }
}
