// Stand-in for Material's internal rounded-corner layout and fade-through drawable (material is an AAR, not served here).
package com.google.android.material.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

/** A layout clipped to rounded corners of [cornerRadii] (eight values, x and y per corner). */
class ClippableRoundedCornerLayout(context: Context) : FrameLayout(context) {
    var cornerRadii: FloatArray? = null
        private set

    fun updateCornerRadii(radii: FloatArray) {
        if (radii.contentEquals(cornerRadii)) return
        cornerRadii = radii
        invalidate()
    }
}

/** Fades from one drawable to another; [progress] 0 shows the first, 1 the second. */
class FadeThroughDrawable(private val from: Drawable, private val to: Drawable) : Drawable() {
    var progress = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        from.alpha = (255 * (1 - progress)).toInt()
        from.draw(canvas)
        to.alpha = (255 * progress).toInt()
        to.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
