package net.sydalor.android.animation

import android.graphics.RectF
import net.sydalor.android.transition.ColorPair
import net.sydalor.android.transition.FitResult

/** The animation helpers' copy of the interpolation helpers ([net.sydalor.android.interpolation.InterpolationUtils]). */
typealias InterpolationUtils = net.sydalor.android.interpolation.InterpolationUtils

/** A fade mode: the alphas at [progress] of a fade that runs over [startFraction]..[endFraction]. */
interface ColorSource {
    fun computeStrokeColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair
}

/** A fit mode of the second copy: the same three steps under its own names. */
interface BoundsFitter {
    fun computeBoundsFromScale(size: Float, defaultWidth: Float, aspectRatio: Float, cornerRadius: Float, defaultHeight: Float, padding: Float, insetRatio: Float): FitResult

    fun isWiderThanTall(bounds: FitResult): Boolean

    fun adjustBottomPadding(bounds: RectF, fraction: Float, insets: FitResult)
}
