package com.welredor.queryengine.queries

/**
 * The parts of the query engine's environment that one update sets; a null part keeps its last
 * value: the session, the time, the external (third-party) data by name and the lookalike cohorts.
 */
data class PartialEnvironment(
    val sessionId: String?,
    val timestamp: Long?,
    val externalData: Map<String, Any>?,
    val lookalikeCohorts: List<String>?,
)
