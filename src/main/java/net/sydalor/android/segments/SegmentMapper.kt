package net.sydalor.android.segments

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.EventEnricherImpl
import com.welredor.android.event.api.model.ContextualInformation
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Segment mappings; kind selects the mapping and [first], [second] are what it captured: kind 6
 * maps what the query engine produced for a session ([second]) along with its states ([first]).
 */
class SegmentMapper(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Adds the contextual information of [contextual] to enriched event properties when
     * [configuration] turns contextual enrichment or segmentation on; [enricher] made the sources.
     */
    constructor(enricher: EventEnricherImpl, contextual: Maybe<ContextualInformation>, configuration: SdkConfiguration) :
        this(13, contextual, configuration)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // The segments queried for the session, paired with the states they were queried with.
        6 -> Pair(first as List<*>, (value as Pair<*, *>).second as List<*>)
        13 -> {
            val properties = value as MutableMap<String, Any?>
            val contextual = (second as SdkConfiguration).contextual
            if (!contextual.enrichmentEnabled && !contextual.segmentationEnabled) {
                Single.just(properties)
            } else {
                // Without contextual information the properties go on unchanged.
                (first as Maybe<ContextualInformation>)
                    .map { info -> properties.apply { info.contextualData?.let { put("contextual", it) } } }
                    .toSingle(properties)
            }
        }
        else -> throw IllegalArgumentException("Unknown mapping kind $kind")
    }
}
