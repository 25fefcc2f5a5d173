package com.welredor.android.identify.api.model

/** The identify call's body: the user id and the aliases to identify it by. */
data class IdentifyBody(
    val userId: String,
    val aliases: List<AliasIdentity>,
)
