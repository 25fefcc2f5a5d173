package net.sydalor.android.animation

import net.sydalor.android.transition.ColorPair

/**
 * A fade mode of the second copy: the alphas at [progress] of a fade over [startFraction]..[endFraction].
 * Its implementers name the one method two ways; each name runs the other.
 */
interface ColorSource {
    fun computeStrokeColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair =
        createColorAlt(progress, startFraction, endFraction)

    fun createColorAlt(progress: Float, startFraction: Float, endFraction: Float): ColorPair =
        computeStrokeColor(progress, startFraction, endFraction)
}
