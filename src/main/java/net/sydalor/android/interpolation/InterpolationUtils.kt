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
}
