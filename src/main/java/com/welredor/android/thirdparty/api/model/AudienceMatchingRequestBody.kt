/*
 * The body of an audience-matching request: the user's identities, one per alias.
 */
package com.welredor.android.thirdparty.api.model

data class AudienceMatchingRequestBody(
    val identities: List<Identity>,
)
