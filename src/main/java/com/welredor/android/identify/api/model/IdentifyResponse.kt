package com.welredor.android.identify.api.model

/** The identify API's answer: the user id that the identified aliases belong to. */
data class IdentifyResponse(val userId: String)
