package net.sydalor.android.dispatch6

import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl

class EventProcessorCallback(
    @JvmField val processor: ThirdPartyDataEventProcessorImpl,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        // Index 0 forwards a persisted pair to processor.lastSegments; any other index takes a persist
        // failure and reports it.
        when (index) {
            0 -> {
                val pair = arg as Pair<String, List<String>>
                processor.lastSegments.onNext(pair)
            }
            else -> {
                val throwable = arg as Throwable
                processor.errorReporter.report("Cannot persist third party data event", throwable)
            }
        }
        return Unit
    }
}
