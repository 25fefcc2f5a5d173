/*
 * Two static pass-throughs: each sends its arguments on unchanged and in the same order, and
 * nothing is computed here.
 */
package net.sydalor.android.animation

/** The container transform's interpolation, the same as [net.sydalor.android.interpolation.InterpolationUtils]. */
object InterpolationUtils {
    @JvmStatic
    fun interpolate(startValue: Float, endValue: Float, startFraction: Float, endFraction: Float, fraction: Float, allowOvershoot: Boolean): Float =
        net.sydalor.android.interpolation.InterpolationUtils.interpolate(startValue, endValue, startFraction, endFraction, fraction, allowOvershoot)

    /**
     * Unlike interpolate, the start fraction comes first here and the two int values follow it.
     */
    @JvmStatic
    fun interpolateInt(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int =
        net.sydalor.android.interpolation.InterpolationUtils.interpolateInt(startFraction, startValue, endValue, endFraction, fraction)
}
