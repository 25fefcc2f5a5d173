package com.welredor.android

/** The properties sent with a tracked event. */
class EventProperties(val properties: Map<String, Any?>) {
    override fun toString(): String = properties.toString()

    companion object {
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
