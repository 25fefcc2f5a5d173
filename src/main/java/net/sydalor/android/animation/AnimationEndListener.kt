package net.sydalor.android.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View

/** [kind] 3: once the hint animation of [view] ends, the [next] set of animations starts. */
class AnimationEndListener(private val kind: Int, private val view: View, private val next: AnimatorSet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            3 -> next.start()
            else -> throw IllegalStateException("No animation end listener of kind $kind")
        }
    }
}
