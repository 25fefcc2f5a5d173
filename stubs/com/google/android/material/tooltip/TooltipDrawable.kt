// Stand-in for Material's TooltipDrawable (material is an AAR, not served here).
package com.google.android.material.tooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A slider value label; [revealFraction] is how far it has grown in. */
class TooltipDrawable : Drawable() {
    var revealFraction = 1f
        private set

    fun setRevealFraction(fraction: Float) {
        revealFraction = fraction
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
