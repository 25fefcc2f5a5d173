/*
 * Logs a page-state message, then queues one follow-up function on the syntax, chosen by kind.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`

import net.sydalor.android.callbacks.MultiCaseLambda

class PageTrackerTask(val syntax: PageTrackerSyntax,
    val tracker: `PageTrackerSyntax$DefaultImpls$1`,
    val kind: Int) : () -> Unit {

    override fun invoke() {
        // Kind 0 queues a PageTrackerDispatch of kind 2, which closes the tracker, and kind 1
        // queues kind 0, which resumes it. The state codes given to PageStateMessage do not match
        // the kind numbers.
        when (this.kind) {
            0 -> {
                this.syntax.logger.i(null, PageStateMessage(this.tracker, 0))
                this.syntax.queueFunction(PageTrackerDispatch(this.syntax, this.tracker, 2))
            }
            1 -> {
                this.syntax.logger.i(null, PageStateMessage(this.tracker, 2))
                this.syntax.queueFunction(PageTrackerDispatch(this.syntax, this.tracker, 0))
            }
            else -> {
                this.syntax.logger.i(null, PageStateMessage(this.tracker, 1))
                this.syntax.queueFunction(MultiCaseLambda(this.tracker, 16))
            }
        }
    }
}
