package com.welredor.android.state.api.model

/** The response of the state API: the [state] the state-sync script runs with. */
class StateResponse(val state: String)
