package com.welredor.android.metrics

import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import net.sydalor.android.coroutines.LambdaDispatcher

/**
 * [MetricTracker] that folds the SDK's own duration metrics into its [sdkMetrics]; a metric that
 * the figures don't hold leaves them unchanged. Each metric is also stored in [dao], under the
 * metrics context of this run (made with the first metric, from the [referrer] of the moment), to
 * be published later; the context counts the events tracked and the user's segments in the run.
 */
class MetricTrackerImpl(private val dao: MetricDao, private val referrer: () -> String? = { null }) : MetricTracker {
    /** This run's metrics context; its id is 0 until it is stored. */
    private var context = MetricContextEntity(0, 0, 0, null)

    private val metrics = AtomicReference(SdkMetrics(null, null, null, null, null))

    /** The sampling draw of the current key (e.g. a session), kept with the key it was drawn for. */
    @JvmField
    val samplingDraw: NamedRepositoryAdapter<Pair<String, Int>> = MemoryRepositoryAdapter()

    /** Draws a new sampling number, 0 to 99. */
    @JvmField
    val drawSamplingNumber: () -> Int = { Random.nextInt(100) }

    /** The SDK's figures as folded so far. */
    val sdkMetrics: SdkMetrics
        get() = metrics.get()

    override fun trackMetric(metric: Metric) {
        val fold = LambdaDispatcher(this, metric)
        metrics.updateAndGet { current -> fold(current) as SdkMetrics? ?: current }
        val contextId = context { if (it.id != 0L) it else it.copy(referrer = referrer()).let { new -> new.copy(id = dao.insertContext(new)) } }.id
        dao.insertMetric(MetricEntity(0, contextId, metric.name, metric.value, emptyMap(), Date()))
    }

    /** Counts one more event tracked in this run. */
    fun trackEvent() {
        context { it.copy(eventCount = it.eventCount + 1) }
    }

    /** Counts the user's [count] segments of the moment. */
    fun trackSegments(count: Int) {
        context { it.copy(segmentCount = count) }
    }

    /** This run's metrics context after [update], which a stored context takes in [dao] too. */
    @Synchronized
    private fun context(update: (MetricContextEntity) -> MetricContextEntity): MetricContextEntity {
        val current = context
        context = update(current)
        if (current.id != 0L && context != current) dao.updateContext(context)
        return context
    }
}
