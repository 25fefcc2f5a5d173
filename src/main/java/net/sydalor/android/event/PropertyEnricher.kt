/*
 * Enriches event properties from two Maybe sources, one of basic properties and one of alchemy
 * properties. A whole EventProperties set goes through enrich and comes back as a Maybe. A single
 * map entry is resolved by its value: marker values are handed to enrichedProperty, nested
 * property sets and list elements go through enrich, and other values pass through paired with the
 * key. PropertyEnricher picks one of the two overloads by kind.
 */
package net.sydalor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.EventEnricherImpl
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Turns the Single from enrich into a Maybe, so both overloads return a Maybe.
 */
internal fun EventEnricherImpl.propertyEnricher(
    properties: EventProperties,
    basicSource: Maybe<BasicPropertiesSource>,
    alchemySource: Maybe<AlchemyPropertiesSource>
) = this.enrich(properties, basicSource, alchemySource).toMaybe()

/**
 * The value, not the key, picks the branch. For example, an entry whose value is GEO_INFO goes to
 * enrichedProperty with basicSource and a lambda that copies into geoInfo. A List value is
 * enriched element by element and collected back in order under the same key.
 */
internal fun EventEnricherImpl.propertyEnricher(
    entry: Map.Entry<String, Any>,
    basicSource: Maybe<BasicPropertiesSource>,
    alchemySource: Maybe<AlchemyPropertiesSource>
): Maybe<out Pair<String, Any?>> = (entry.key to entry.value).let { (key, value) ->
  when (value) {
    // ISP_INFO, GEO_INFO and IP_ADDRESS_HASH all use basicSource.
    EventProperties.ISP_INFO -> EventEnricherImpl.enrichedProperty(key, basicSource) { e, b -> e.copy(ispInfo = b) }
    EventProperties.GEO_INFO -> EventEnricherImpl.enrichedProperty(key, basicSource) { e, b -> e.copy(geoInfo = b) }
    EventProperties.IP_ADDRESS_HASH -> EventEnricherImpl.enrichedProperty(key, basicSource) { e, elem ->
      e.copy(
          ipAddressHash = elem)
    }
    // Every ALCHEMY_ marker uses alchemySource, each copying into its own field.
    EventProperties.ALCHEMY_CONCEPTS -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a -> e.copy(concepts = a) }
    EventProperties.ALCHEMY_ENTITIES -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a -> e.copy(entities = a) }
    EventProperties.ALCHEMY_KEYWORDS -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a -> e.copy(keywords = a) }
    EventProperties.ALCHEMY_TAXONOMY -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a -> e.copy(taxonomy = a) }
    EventProperties.ALCHEMY_DOCUMENT_EMOTION -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a ->
      e.copy(document_emotion = a)
    }
    EventProperties.ALCHEMY_DOCUMENT_SENTIMENT -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a ->
      e.copy(document_sentiment = a)
    }
    EventProperties.ALCHEMY_TAXONOMY_LABELS -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a ->
      e.copy(taxonomy_labels = a)
    }
    EventProperties.ALCHEMY_ENTITY_NAMES -> EventEnricherImpl.enrichedProperty(key, alchemySource) { e, a ->
      e.copy(entityNames = a)
    }
    else ->
        when (value) {
          is EventProperties ->
              this.enrich(value, basicSource, alchemySource)
                  .map { key to it }
                  .toMaybe()
          is List<*> ->
              Observable.fromIterable(value)
                  .flatMapSingle { propertyEnrichMapper(it, basicSource, alchemySource) }
                  .toList()
                  .map { key to it }
                  .toMaybe()
          else -> Maybe.just(key to value)
        }
  }
}

/**
 * The functions above as one object for the enrichment chain: [kind] 0 enriches a whole property
 * set, any other kind resolves one property entry.
 */
class PropertyEnricher(
    private val enricher: EventEnricherImpl,
    private val basicSource: Maybe<BasicPropertiesSource>,
    private val alchemySource: Maybe<AlchemyPropertiesSource>,
    private val kind: Int
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? = when (kind) {
    // Input must match kind: an EventProperties for 0, a Map.Entry otherwise, or the cast throws.
    0 -> enricher.propertyEnricher(input as EventProperties, basicSource, alchemySource)
    else -> enricher.propertyEnricher(input as Map.Entry<String, Any>, basicSource, alchemySource)
  }
}
