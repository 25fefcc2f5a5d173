package net.sydalor.android.tracking

import com.welredor.android.internal.FunctionQueueSyntax
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`

/**
 * A video tracker call queued on [queue] until the SDK runs: it records the activity through the
 * tracker's SDK API, then tells the tracker that playback runs at [position] milliseconds.
 * [variant] is the kind of call that queued it.
 */
class VideoTrackerTask(
    @JvmField val queue: FunctionQueueSyntax,
    @JvmField val tracker: `VideoTrackerSyntax$DefaultImpls$1`,
    @JvmField val position: Long,
    @JvmField val variant: Int,
) : (RunningDependencies) -> Any? {
    override fun invoke(dependencies: RunningDependencies): Any? {
        tracker.syntax.trackActivity()
        tracker.tracker.play(position)
        return Unit
    }
}
