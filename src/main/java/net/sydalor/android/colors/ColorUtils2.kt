/*
 * Static forwarders for Java callers; each passes its arguments in the order received, so its
 * results match the shared helpers exactly.
 */
package net.sydalor.android.colors

import net.sydalor.android.interpolation.InterpolationUtils

/** Second copy of the transition helpers; it interpolates as [InterpolationUtils] does. */
object ColorUtils2 {
    /**
     * Forwards to InterpolationUtils.lerp, not interpolateInt, although both take the same
     * parameter list.
     */
    @JvmStatic
    fun lerp(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int =
        InterpolationUtils.lerp(startFraction, startValue, endValue, endFraction, fraction)

    @JvmStatic
    fun interpolateInt(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int =
        InterpolationUtils.interpolateInt(startFraction, startValue, endValue, endFraction, fraction)

    /**
     * The float form puts the two value endpoints first and then the fraction range, unlike the
     * int forms.
     */
    @JvmStatic
    fun interpolate(startValue: Float, endValue: Float, startFraction: Float, endFraction: Float, fraction: Float, allowOvershoot: Boolean): Float =
        InterpolationUtils.interpolate(startValue, endValue, startFraction, endFraction, fraction, allowOvershoot)
}
