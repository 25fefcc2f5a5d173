package com.welredor.android.identify.api.model

/** An alias as the identify API sends it: its name, its tag and its rank (0 first). */
data class AliasIdentity(
    val name: String?,
    val tag: String?,
    val priority: Int,
)
