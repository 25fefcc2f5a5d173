// Stand-in for ConstraintLayout's Carousel (obfuscated members; constraintlayout is an AAR, not served here).
package androidx.constraintlayout.helper.widget

import androidx.constraintlayout.motion.widget.MotionLayout

/** Swipes items of [j]: a touch-up velocity [v] below the threshold [i] goes to state [o], else to [p], in [w] ms. */
class Carousel(@JvmField val j: MotionLayout, @JvmField val o: Int, @JvmField val p: Int) {
    @JvmField
    var v = 0f

    @JvmField
    var i = 0.9f

    @JvmField
    var w = 200
}
