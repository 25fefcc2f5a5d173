package net.sydalor.android.dispatch6

import com.welredor.android.logging.Logger
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder

/**
 * Logs how recording [usage] through [recorder] ended: kind 0 is handed the failure, any other kind
 * the recording's result (whether the usage was stored).
 */
class UsageReportAction(
    private val recorder: ThirdPartyDataUsageRecorder,
    private val usage: Map<*, *>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    private val logger = Logger()

    override fun invoke(result: Any?) {
        if (kind == 0) {
            val error = result as Throwable
            logger.e(error) { "${recorder.javaClass.simpleName} failed to record third-party data usage $usage" }
        } else {
            logger.d { "${recorder.javaClass.simpleName} recorded third-party data usage $usage (stored: $result)" }
        }
    }
}
