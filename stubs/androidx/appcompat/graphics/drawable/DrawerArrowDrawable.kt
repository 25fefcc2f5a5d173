// Stand-in for AppCompat's DrawerArrowDrawable (appcompat is an AAR, not served here).
package androidx.appcompat.graphics.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The drawer toggle icon; [progress] 0 draws the hamburger, 1 the arrow. */
class DrawerArrowDrawable(context: Context) : Drawable() {
    private val size = (24 * context.resources.displayMetrics.density).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = size / 12f
    }

    var progress = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    // Three bars; as progress grows the outer two turn into the arrow's head at the start.
    override fun draw(canvas: Canvas) {
        val left = bounds.left + bounds.width() * 0.2f
        val right = bounds.right - bounds.width() * 0.2f
        val centerY = bounds.exactCenterY()
        val gap = bounds.height() / 4f
        canvas.drawLine(left, centerY, right, centerY, paint)
        for (sign in intArrayOf(-1, 1)) {
            canvas.drawLine(left, centerY + sign * gap * (1 - progress), right - (right - left) / 2 * progress, centerY + sign * gap, paint)
        }
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
