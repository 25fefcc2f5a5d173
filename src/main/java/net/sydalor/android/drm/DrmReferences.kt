package net.sydalor.android.drm

import java.util.concurrent.atomic.AtomicInteger

/** Counts the DRM session references held and not yet released. */
object DrmReferences {
    @JvmField
    val held = AtomicInteger()

    fun interface Reference {
        fun release()

        companion object {
            /** Gives back one held reference (never below none). */
            @JvmStatic
            fun releaseDefault() {
                held.updateAndGet { if (it > 0) it - 1 else 0 }
            }
        }
    }
}
