package net.sydalor.android.lambdas

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.tabs.TabLayout
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import net.sydalor.android.callbacks2.SwitchedLambda
import retrofit2.HttpException

/**
 * Callbacks merged into one class: [kind] picks the body, run on the captured [first], [second]
 * and [third] values and the argument. Kind 8 fills a tab's accessibility node; kinds 10 and 11
 * handle the publishing of stored metrics.
 */
class CapturingLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?,
) : (Any?) -> Any? {
    constructor(tab: TabLayout.Tab, kind: Int) : this(tab, null, kind, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        10 -> {
            val publisher = first as MetricPublisher
            val context = second as MetricContextEntity
            val metrics = third as List<MetricEntity>
            // A client-error response would be rejected again, so its metrics are dropped; other
            // failures keep them for the next attempt.
            val error = argument as Throwable
            if (error is HttpException && error.code() in 400..499) {
                publisher.b.delete(context, metrics)
            }
            Unit
        }
        11 -> {
            val configuration = first as SdkConfiguration
            val publisher = second as MetricPublisher
            val context = third as MetricContextEntity
            val metrics = argument as List<MetricEntity>
            // The metrics are sent in batches of at most metricBatchSizeLimit.
            val publishBatch = SwitchedLambda(21, publisher, context)
            Flowable.fromIterable(metrics.chunked(configuration.metricBatchSizeLimit))
                .flatMapCompletable { batch -> publishBatch(batch) as CompletableSource }
        }
        else -> {
            val tab = first as TabLayout.Tab
            val info = argument as AccessibilityNodeInfo
            val view = tab.view as View
            info.isSelected = view.isSelected
            if (view.isSelected) {
                info.isClickable = false
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
            }
            Unit
        }
    }
}
