package net.sydalor.android.callbacks3

import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.RunningDependencies

class PageTrackerDispatch(val syntax: PageTrackerSyntax,
    val tracker: `PageTrackerSyntax$DefaultImpls$1`,
    val kind: Int) : (RunningDependencies) -> Unit {
    /**
     * The arguments are in reversed order, and this form always builds kind 1, which starts
     * aggregation.
     */
    constructor(tracker: `PageTrackerSyntax$DefaultImpls$1`, syntax: PageTrackerSyntax) : this(syntax, tracker, 1)

    override fun invoke(dependencies: RunningDependencies) {
        // Only kind 1 skips trackActivity.
        when (this.kind) {
            0 -> {
                this.syntax.trackActivity()
                val pageTracker = this.tracker.tracker
                pageTracker.resume()
            }
            1 -> {
                val pageTracker = this.tracker.tracker
                val eventAggregator = dependencies.eventAggregator
                val coroutineScope = this.syntax.coroutineScope
                pageTracker.startAggregation(eventAggregator, coroutineScope)
            }
            else -> {
                this.syntax.trackActivity()
                // The tracker is closed before either callback runs.
                this.tracker.tracker.close()
                val closedTracker: `PageTrackerSyntax$DefaultImpls$1` = this.tracker
                this.syntax.onPageTrackerClosed(closedTracker)
                this.syntax.onTrackerClose()
            }
        }
        return
    }
}
