package net.sydalor.android.transition

/**
 * A fade mode: the alphas at [progress] of a fade that runs over [startFraction]..[endFraction].
 * Its implementers name the one method two ways; each name runs the other.
 */
interface ColorProvider {
    fun computeColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair =
        createColor(progress, startFraction, endFraction)

    fun createColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair =
        computeColor(progress, startFraction, endFraction)
}
