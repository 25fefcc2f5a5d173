package com.welredor.android.engine.model

/** The environment the state-sync script runs in, as it is recorded: the user's, the session's, third-party data and lookalike cohorts. */
data class Environment(
    val user: Map<String, Any?>?,
    val session: Map<String, Any?>?,
    val thirdPartyData: Map<String, String>?,
    val lookalikeCohorts: List<String>?,
)
