package net.sydalor.android.interpolation

import net.sydalor.android.colors.ColorPair

/** A fade mode: the alphas at [fraction] of a fade that runs over [start]..[end]. */
interface ColorSource {
    fun evaluateFade(fraction: Float, start: Float, end: Float): ColorPair
}
