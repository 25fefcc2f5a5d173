/*
 * A queued job that, when run with the running dependencies, first marks page activity through the
 * tracking syntax and then sets the page tracker's percentage viewed.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.RunningDependencies

internal class PercentageViewedTracker(
    private val trackingSyntax: PageTrackerSyntax,
    private val pageTracker: PageTracker,
    private val percentageViewed: Float
) : (RunningDependencies) -> Unit {
    override fun invoke(dependencies: RunningDependencies) {
        trackingSyntax.trackActivity().also {
            pageTracker.updatePercentageViewed(percentageViewed)
        }
    }
}
