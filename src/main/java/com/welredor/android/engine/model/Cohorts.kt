package com.welredor.android.engine.model

import com.welredor.queryengine.queries.QueryStates

/** The cohorts (query ids) activated for at least one third-party data provider, sorted. */
fun QueryStates.cohorts(): List<String> =
    activatedQueries().values.flatten().distinct().sorted()
