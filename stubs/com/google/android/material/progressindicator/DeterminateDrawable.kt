// Stand-in for Material's determinate progress drawable (material is an AAR, not served here).
package com.google.android.material.progressindicator

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The drawn part of a progress indicator; [e] is the fraction it ends at. */
class ActiveIndicator {
    @JvmField
    var e = 0f
}

/** A progress drawable whose indicator [r] follows animator [v] through interpolator [w]. */
class DeterminateDrawable(@JvmField val v: ValueAnimator, @JvmField val w: TimeInterpolator) : Drawable() {
    @JvmField
    val r = ActiveIndicator()

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
