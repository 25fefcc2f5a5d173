package net.sydalor.android.cardview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card's rounded background of corner [radius]; [padding] is the shadow size. With
 * [insetForPadding] the shape is inset by the shadow padding, with [insetForRadius] also for the
 * corners.
 */
class RoundedCardDrawable(var radius: Float, var padding: Float) : Drawable() {
    var insetForPadding = false
    var insetForRadius = true
    val shape = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Recomputes the shape from [bounds], or from the drawable's own bounds when null. */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        shape.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (insetForPadding) {
            val h = ShadowPaddingCalculator.horizontalPadding(padding, radius, insetForRadius)
            val v = ShadowPaddingCalculator.verticalPadding(padding, radius, insetForRadius)
            shape.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(shape, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
