package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import net.sydalor.android.event.propertyEnricher

/** Fills an event's properties from the enrichment sources that [enrichmentSourceProvider] gives. */
class EventEnricherImpl(@JvmField val enrichmentSourceProvider: EnrichmentSourceProvider) {

    /**
     * The enriched copy of [properties], in their order: each property is resolved from
     * [basicSource] or [alchemySource]; a marker whose source yields nothing is left out.
     */
    fun enrich(
        properties: EventProperties,
        basicSource: Maybe<GeoIspInformation>,
        alchemySource: Maybe<WatsonInformation>,
    ): Single<MutableMap<String, Any?>> =
        Observable.fromIterable(properties.properties.entries)
            .concatMapMaybe { entry ->
                val value = entry.value
                if (value == null) {
                    Maybe.just(entry.key to null)
                } else {
                    propertyEnricher(java.util.AbstractMap.SimpleEntry(entry.key, value), basicSource, alchemySource)
                        .map { it as Pair<String, Any?> }
                }
            }
            .collect({ LinkedHashMap<String, Any?>() as MutableMap<String, Any?> }) { map, (key, value) -> map[key] = value }

    companion object {
        /** The property [key] paired with the value of the field that [fill] names, from [source]. */
        @JvmStatic
        fun <S : Any> enrichedProperty(
            key: String,
            source: Maybe<S>,
            fill: (EnrichmentField, S) -> EnrichmentField,
        ): Maybe<Pair<String, Any?>> = source.map { key to fill(EnrichmentField(), it).value }
    }
}

/**
 * Names one field of an enrichment source: exactly one of these is set, to the source it is read
 * from, and [value] is that field's value.
 */
data class EnrichmentField(
    val ispInfo: GeoIspInformation? = null,
    val geoInfo: GeoIspInformation? = null,
    val ipAddressHash: GeoIspInformation? = null,
    val concepts: WatsonInformation? = null,
    val entities: WatsonInformation? = null,
    val keywords: WatsonInformation? = null,
    val taxonomy: WatsonInformation? = null,
    val document_emotion: WatsonInformation? = null,
    val document_sentiment: WatsonInformation? = null,
    val taxonomy_labels: WatsonInformation? = null,
    val entityNames: WatsonInformation? = null,
) {
    val value: Any?
        get() = when {
            ispInfo != null -> ispInfo.ispInfo
            geoInfo != null -> geoInfo.geoInfo
            ipAddressHash != null -> ipAddressHash.ip_hash
            concepts != null -> concepts.concepts
            entities != null -> entities.entities
            keywords != null -> keywords.keywords
            taxonomy != null -> taxonomy.taxonomy
            document_emotion != null -> document_emotion.emotion?.document?.emotion
            document_sentiment != null -> document_sentiment.sentiment?.document
            taxonomy_labels != null -> taxonomy_labels.taxonomy?.mapNotNull { it.label }
            entityNames != null -> entityNames.entities?.mapNotNull { it.text }
            else -> null
        }
}
