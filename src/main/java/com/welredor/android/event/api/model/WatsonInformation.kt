package com.welredor.android.event.api.model

/** The natural-language analysis (Watson) of the content being viewed. */
data class WatsonInformation(
    val concepts: List<Concept>?,
    val entities: List<Entity>?,
    val keywords: List<Keyword>?,
    val taxonomy: List<Taxonomy>?,
    val emotion: Emotion?,
    val sentiment: Sentiment?,
) {
    data class Concept(val text: String?)

    data class Entity(val text: String?)

    data class Keyword(val text: String?)

    data class Taxonomy(val label: String?)

    /** The emotions of the whole document, each with its score. */
    data class Emotion(val document: DocumentEmotion?) {
        data class DocumentEmotion(val emotion: Map<String, Double>?)
    }

    /** The sentiment of the whole document. */
    data class Sentiment(val document: DocumentSentiment?) {
        data class DocumentSentiment(val label: String?, val score: Double?)
    }
}
