// Stand-in for Material's AnimatableView (Material is an AAR, not served here).
package com.google.android.material.animation

/** A view that runs its own animation and tells [Listener] when it ends. */
interface AnimatableView {
    fun startAnimation(listener: Listener)

    fun interface Listener {
        fun onAnimationEnd()
    }
}
