package net.sydalor.android.transition

/** A fade mode: the alphas at [progress] of a fade that runs over [startFraction]..[endFraction]. */
interface ColorProvider {
    fun createColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair
}
