// Stand-in for Material's MultiViewUpdateListener (Material is an AAR, not served here).
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.view.View

object MultiViewUpdateListener {
    /** Sets the alpha of each of [views] to the animated value. */
    @JvmStatic
    fun alphaListener(vararg views: View?): ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animator -> views.forEach { it?.alpha = animator.animatedValue as Float } }
}
