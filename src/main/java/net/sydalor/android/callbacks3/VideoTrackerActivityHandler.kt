/*
 * Callback that records activity, then either stops and closes a video tracker (index 0) or pauses
 * it (any other index). It ignores its argument and, unlike the ad handler, logs nothing.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`

class VideoTrackerActivityHandler(
    val syntax: VideoTrackerSyntax,
    val impl: `VideoTrackerSyntax$DefaultImpls$1`,
    val index: Int
) : (RunningDependencies) -> Unit {
    override fun invoke(p1: RunningDependencies) {
        when (index) {
            0 -> {
                syntax.run {
                    trackActivity()
                    impl.tracker.stop()

                    onTrackerClosed(impl)
                    onTrackerClose()
                }
            }
            else -> syntax.run {
                trackActivity()
                impl.tracker.pause()
            }
        }
    }
}
