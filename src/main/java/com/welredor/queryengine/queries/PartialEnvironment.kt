package com.welredor.queryengine.queries

/** The parts of the query engine's environment that one update changes; a null part is left as it is. */
data class PartialEnvironment(
    val user: Map<String, Any?>?,
    val session: Map<String, Any?>?,
    val thirdPartyData: Map<String, String>?,
    val lookalikeCohorts: List<String>?,
)
