package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.flow.FlowCollector

/** The segments flow's error step: the failure goes to [reportSegmentError] of [sdk]. */
class SegmentErrorReporter(private val sdk: Sdk) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = sdk.reportSegmentError(error)
}
