package com.welredor.android.event.api.model

/** What the contextual API knows of the content being viewed: its contextual data, if any. */
data class ContextualInformation(val contextualData: Map<String, Any?>?)
