package com.welredor.android.engine.model

/** The lookalike cohorts the SDK's user belongs to, as fetched for the query engine. */
data class LookalikeData(val cohorts: List<String>)
