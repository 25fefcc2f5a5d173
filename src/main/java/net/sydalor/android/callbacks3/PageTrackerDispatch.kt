/*
 * Runs one page-tracker operation, chosen by kind. Kind 0 resumes the tracker, and kind 1 starts
 * aggregation into the dependencies' event aggregator on the syntax's coroutine scope. Any other
 * kind closes the tracker and notifies the syntax.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.RunningDependencies

class PageTrackerDispatch(val syntax: PageTrackerSyntax,
    val tracker: `PageTrackerSyntax$DefaultImpls$1`,
    val kind: Int) : (RunningDependencies) -> Unit {
    /**
     * Sets kind to 1, so instances built this way start aggregation. Note that this constructor
     * takes tracker first.
     */
    constructor(tracker: `PageTrackerSyntax$DefaultImpls$1`, syntax: PageTrackerSyntax) : this(syntax, tracker, 1)

    override fun invoke(dependencies: RunningDependencies) {
        // Any kind other than 0 or 1 closes the tracker before the two close callbacks run, in the
        // order shown.
        when (this.kind) {
            0 -> {
                this.syntax.trackActivity()
                this.tracker.tracker.resume()
            }
            1 -> {
                this.tracker.tracker.startAggregation(dependencies.eventAggregator, this.syntax.coroutineScope)
            }
            else -> {
                this.syntax.trackActivity()
                this.tracker.tracker.close()
                this.syntax.onPageTrackerClosed(this.tracker)
                this.syntax.onTrackerClose()
            }
        }
    }
}
