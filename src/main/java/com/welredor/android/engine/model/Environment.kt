package com.welredor.android.engine.model

/** The state-sync engine's environment as it records it: the fields of the query engine's environment. */
data class Environment(
    val sessionId: String?,
    val timestamp: Long?,
    val externalData: Map<String, Any>?,
    val lookalikeCohorts: List<String>?,
)
