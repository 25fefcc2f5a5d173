package net.sydalor.android.dispatch6

import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProvider

class ThirdPartyDataSubmitter(
    @JvmField val processor: ThirdPartyDataProcessorImpl,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        // Index 0 requests data for the aliases; any other index receives the result together with
        // its source.
        when (index) {
            0 -> {
                val aliases = arg as Map<String, String>
                return processor.thirdPartyDataProvider.thirdPartyData(aliases)
            }
            else -> {
                val pair = arg as Pair<Map<String, String>, ThirdPartyDataProvider.Source>
                val (map, source) = pair
                // Every result is pushed to processor.thirdPartyData, whatever its source; tracking below is
                // narrower.
                processor.thirdPartyData.onNext(map)
                // Only data freshly fetched from the API is tracked
                if (source == ThirdPartyDataProvider.Source.API) {
                    processor.usageRecorder.track(map)
                }
                return Unit
            }
        }
    }
}
