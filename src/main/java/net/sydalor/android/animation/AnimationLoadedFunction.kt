/*
 * Turns an animation backend's loaded notification into a no-argument function, and skips the call
 * when r is null.
 */
package net.sydalor.android.animation

import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend

class AnimationLoadedFunction(
    val backend: BitmapAnimationBackend,
    val kind: Int
) : Function0<Any?> {
    /**
     * Every kind value runs the same call and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            backend.r?.onAnimationLoaded()
            Unit
        }
        else -> {
            backend.r?.onAnimationLoaded()
            Unit
        }
    }
}
