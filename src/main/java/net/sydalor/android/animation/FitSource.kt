package net.sydalor.android.animation

import android.graphics.RectF
import net.sydalor.android.transition.FitResult

/** A fit mode of the second copy of the container transform. */
interface FitSource {
    fun computeBoundsAlt(progress: Float, startFraction: Float, endFraction: Float, startWidth: Float, startHeight: Float, endWidth: Float, endHeight: Float): FitResult

    fun isExpandingAlt(fitResult: FitResult): Boolean

    fun insetRectSymmetricAlt(rectF: RectF, fraction: Float, fitResult: FitResult)
}
