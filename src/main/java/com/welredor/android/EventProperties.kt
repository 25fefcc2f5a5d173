package com.welredor.android

import org.threeten.bp.format.DateTimeFormatter

/** The properties sent with a tracked event. */
class EventProperties(val properties: Map<String, Any?>) {
    override fun toString(): String = properties.toString()

    /** A builder that starts from these properties. */
    fun toBuilder(): Builder = Builder(properties)

    /** Builds event properties, one value at a time. */
    class Builder(initial: Map<String, Any?> = emptyMap()) {
        private val values = LinkedHashMap(initial)

        /** Sets [key] to [value], over an earlier value of [key]. */
        fun with(key: String, value: Any?): Builder = apply { values[key] = value }

        fun build(): EventProperties = EventProperties(LinkedHashMap(values))
    }

    companion object {
        /** The format of the local_time property: the local date and time with the zone's offset. */
        @JvmField
        val LOCAL_TIME_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        /** [first]'s properties with [second]'s added over them; null when both are null. */
        fun merge(first: EventProperties?, second: EventProperties?): EventProperties? = when {
            first == null -> second
            second == null -> first
            else -> EventProperties(first.properties + second.properties)
        }

        /**
         * Marker values: a property holding one is filled, when the event is enriched, with the
         * matching value of the device's geo/ISP information or of the content's Watson analysis.
         */
        const val ISP_INFO = "{{welredor.isp_info}}"
        const val GEO_INFO = "{{welredor.geo_info}}"
        const val IP_ADDRESS_HASH = "{{welredor.ip_address_hash}}"
        const val ALCHEMY_CONCEPTS = "{{welredor.alchemy.concepts}}"
        const val ALCHEMY_ENTITIES = "{{welredor.alchemy.entities}}"
        const val ALCHEMY_KEYWORDS = "{{welredor.alchemy.keywords}}"
        const val ALCHEMY_TAXONOMY = "{{welredor.alchemy.taxonomy}}"
        const val ALCHEMY_DOCUMENT_EMOTION = "{{welredor.alchemy.document_emotion}}"
        const val ALCHEMY_DOCUMENT_SENTIMENT = "{{welredor.alchemy.document_sentiment}}"
        const val ALCHEMY_TAXONOMY_LABELS = "{{welredor.alchemy.taxonomy_labels}}"
        const val ALCHEMY_ENTITY_NAMES = "{{welredor.alchemy.entity_names}}"
    }
}
