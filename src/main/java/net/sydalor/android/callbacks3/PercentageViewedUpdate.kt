/*
 * Logs the new percentage viewed at info level, then queues a PercentageViewedTracker carrying the
 * same values, so the tracker update happens when that queued function runs.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.PageTrackerSyntax

internal class PercentageViewedUpdate(
    private val trackingSyntax: PageTrackerSyntax,
    private val pageTracker: PageTracker,
    private val percentageViewed: Float
) : () -> Unit {
    override fun invoke() {
        trackingSyntax.logger.i(message = PercentageViewedMessage(pageTracker, percentageViewed))

        trackingSyntax.queueFunction(PercentageViewedTracker(trackingSyntax, pageTracker, percentageViewed))
    }
}
