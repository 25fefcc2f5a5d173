/*
 * Forwards both interpolations to InterpolationUtils unchanged, so the two helper objects give the
 * same result for the same arguments.
 */
package net.sydalor.android.transition

import net.sydalor.android.animation.InterpolationUtils

/** Second copy of the transition helpers; it interpolates as [InterpolationUtils] does. */
object LerpUtils {
    @JvmStatic
    fun interpolate(startValue: Float, endValue: Float, startFraction: Float, endFraction: Float, fraction: Float, allowOvershoot: Boolean): Float =
        InterpolationUtils.interpolate(startValue, endValue, startFraction, endFraction, fraction, allowOvershoot)

    /**
     * Takes startFraction before the two Int values, unlike interpolate, and passes the arguments
     * on in that same order.
     */
    @JvmStatic
    fun interpolateInt(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int =
        InterpolationUtils.interpolateInt(startFraction, startValue, endValue, endFraction, fraction)
}
