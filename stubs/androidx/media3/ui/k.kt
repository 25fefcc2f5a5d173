// Stand-in for media3 UI's obfuscated PlayerControlViewLayoutManager (media3 is served only as AARs).
package androidx.media3.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Shows and hides the controls [a]: they hide [showTimeoutMs] after the last interaction; [q] and
 * [r] animate the overflow controls in and out.
 */
class k(@JvmField val a: PlayerControlView) {
    @JvmField
    var showTimeoutMs = 5_000L

    @JvmField
    val q: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    @JvmField
    val r: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    private val hideAction = Runnable { a.visibility = View.GONE }

    /** Restarts the countdown to hiding the controls. */
    fun g() {
        a.removeCallbacks(hideAction)
        if (showTimeoutMs > 0) a.postDelayed(hideAction, showTimeoutMs)
    }
}
