package net.sydalor.android.transition

import android.graphics.RectF

/** A fit mode of the container transform: how the start and end views are scaled to one another. */
interface FitProvider {
    fun computeBounds(progress: Float, startFraction: Float, endFraction: Float, startWidth: Float, startHeight: Float, endWidth: Float, endHeight: Float): FitResult

    fun isExpanding(fitResult: FitResult): Boolean

    fun insetRectSymmetric(rectF: RectF, fraction: Float, fitResult: FitResult)
}
