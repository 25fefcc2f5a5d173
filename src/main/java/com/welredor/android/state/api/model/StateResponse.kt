package com.welredor.android.state.api.model

/** The response of the state API. */
class StateResponse
