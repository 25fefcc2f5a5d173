// Stand-in for AppCompat's DrawerArrowDrawable (appcompat is an AAR, not served here).
package androidx.appcompat.graphics.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The drawer toggle icon; [progress] 0 draws the hamburger, 1 the arrow. */
class DrawerArrowDrawable : Drawable() {
    var progress = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
