package net.sydalor.android.interpolation

object InterpolationUtils {
    /**
     * [startValue] before [startFraction], [endValue] after [endFraction], and linear between.
     * For example, 0 to 255 over 0.2..0.6 gives 127 at 0.4.
     */
    @JvmStatic
    fun lerp(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int {
        if (fraction < startFraction) return startValue
        if (fraction > endFraction) return endValue
        return (startValue + (endValue - startValue) * ((fraction - startFraction) / (endFraction - startFraction))).toInt()
    }

    /** The same as [lerp], under the animation helpers' name. */
    @JvmStatic
    fun interpolateInt(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int =
        lerp(startFraction, startValue, endValue, endFraction, fraction)

    /**
     * [startValue] before [startFraction], [endValue] after [endFraction], and linear between;
     * with [allowOvershoot] a [fraction] outside 0..1 runs the line past both ends. For example,
     * 100 to 50 over 0..1 gives 75 at 0.5.
     */
    @JvmStatic
    fun interpolate(startValue: Float, endValue: Float, startFraction: Float, endFraction: Float, fraction: Float, allowOvershoot: Boolean): Float {
        if (allowOvershoot && (fraction < 0f || fraction > 1f)) return startValue + fraction * (endValue - startValue)
        if (fraction < startFraction) return startValue
        if (fraction > endFraction) return endValue
        return startValue + (fraction - startFraction) / (endFraction - startFraction) * (endValue - startValue)
    }
}
