package net.sydalor.android.animation

import net.sydalor.android.transition.ColorPair

/** A fade mode of the second copy: the alphas at [progress] of a fade over [startFraction]..[endFraction]. */
interface ColorSource {
    fun createColorAlt(progress: Float, startFraction: Float, endFraction: Float): ColorPair
}
