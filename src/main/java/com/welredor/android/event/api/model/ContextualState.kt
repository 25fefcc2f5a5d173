package com.welredor.android.event.api.model

/**
 * The contextual API's state of the content being viewed (JSON through ContextualStateJsonAdapter):
 * its cohorts, activations per provider, contextual data, and whether it still needs segmenting.
 */
data class ContextualState(
    val cohorts: List<String>?,
    val activations: Map<String, List<String>>?,
    val contextualData: Map<String, Any?>?,
    val requiresSegmentation: Boolean = false,
)
