// Stand-in for the content API's closings model (the Hearst content API client is not served here).
package com.hearst.magnumapi.network.model.data

/** The closings the content API lists: each institution with its status. */
class ClosingsData(val institutions: List<ClosingInstitution>? = null)

/** One closed or delayed institution: its [name] and its [status]. */
class ClosingInstitution(val name: String? = null, val status: String? = null)
