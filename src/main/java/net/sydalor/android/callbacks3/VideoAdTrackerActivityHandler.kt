/*
 * Callback run with the running dependencies, which it does not use. It logs the view id, records
 * activity, and then pauses the ad tracker (index 0) or completes and closes it (any other index).
 */
package net.sydalor.android.callbacks3

import com.welredor.android.ViewId
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`

class VideoAdTrackerActivityHandler(
    val syntax: VideoAdTrackerSyntax,
    val impl: `VideoAdTrackerSyntax$DefaultImpls$1`,
    val viewId: ViewId,
    val index: Int
) : (RunningDependencies) -> Unit {
    override fun invoke(p1: RunningDependencies) {
        when (index) {
            0 -> {
                syntax.logger.i(message = ViewIdMessage(viewId, 0))

                syntax.run {
                    trackActivity()
                    impl.tracker.pause()
                }
            }
            else -> {
                syntax.logger.i(message = ViewIdMessage(viewId, 1))
                syntax.run {
                    trackActivity()
                    // After completion, onTrackerClosed(impl) runs before onTrackerClose(). A
                    // pause leaves the tracker open.
                    impl.tracker.completion()

                    onTrackerClosed(impl)
                    onTrackerClose()
                }
            }
        }
    }
}
