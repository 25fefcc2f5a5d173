package net.sydalor.android.colors

/** A fade mode: the alphas at [fraction] of a fade that runs over [start]..[end]. */
interface ColorProvider {
    fun evaluate(fraction: Float, start: Float, end: Float): ColorPair
}
