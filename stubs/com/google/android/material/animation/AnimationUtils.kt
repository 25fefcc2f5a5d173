// Stand-in for Material's AnimationUtils (material is an AAR, not served here).
package com.google.android.material.animation

import kotlin.math.roundToInt

object AnimationUtils {
    @JvmField
    val LINEAR_INTERPOLATOR: android.animation.TimeInterpolator = android.view.animation.LinearInterpolator()

    /** The value [fraction] of the way from [start] to [end]. */
    @JvmStatic
    fun lerp(start: Int, end: Int, fraction: Float): Int = start + (fraction * (end - start)).roundToInt()
}
