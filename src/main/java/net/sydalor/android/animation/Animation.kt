package net.sydalor.android.animation

import android.graphics.RectF
import net.sydalor.android.transition.FitResult

/** A fit mode of the second copy: the same three steps under its own names. */
interface BoundsFitter {
    fun computeBoundsFromScale(size: Float, defaultWidth: Float, aspectRatio: Float, cornerRadius: Float, defaultHeight: Float, padding: Float, insetRatio: Float): FitResult

    fun isWiderThanTall(bounds: FitResult): Boolean

    fun adjustBottomPadding(bounds: RectF, fraction: Float, insets: FitResult)
}
