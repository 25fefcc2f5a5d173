package net.sydalor.android.animation

/** The container transform's interpolation, as the fit and fade evaluators use it. */
object InterpolationUtils {
    /**
     * [startValue] before [startFraction], [endValue] after [endFraction], and linear between; with
     * [allowOvershoot] off, [fraction] is first clamped to 0..1.
     */
    @JvmStatic
    fun interpolate(startValue: Float, endValue: Float, startFraction: Float, endFraction: Float, fraction: Float, allowOvershoot: Boolean): Float {
        val at = if (allowOvershoot) fraction else fraction.coerceIn(0f, 1f)
        if (at < startFraction) return startValue
        if (at > endFraction) return endValue
        return startValue + (endValue - startValue) * ((at - startFraction) / (endFraction - startFraction))
    }

    /** The Int form of [interpolate], as [net.sydalor.android.interpolation.InterpolationUtils.lerp] gives it. */
    @JvmStatic
    fun interpolateInt(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int =
        net.sydalor.android.interpolation.InterpolationUtils.lerp(startFraction, startValue, endValue, endFraction, fraction)
}
