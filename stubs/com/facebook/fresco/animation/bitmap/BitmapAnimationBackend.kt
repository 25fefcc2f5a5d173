// Stand-in for Fresco's BitmapAnimationBackend (Fresco is an AAR, not served here).
package com.facebook.fresco.animation.bitmap

class BitmapAnimationBackend {
    /** Told when the animation has loaded; null when nobody listens. */
    var r: AnimationListener? = null

    interface AnimationListener {
        fun onAnimationLoaded()
    }
}
