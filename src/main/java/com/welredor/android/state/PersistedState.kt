package com.welredor.android.state

import com.welredor.queryengine.queries.QueryStates

/** The query states that the state-sync engine kept from its last run. */
class PersistedState(val state: QueryStates)
