// Stand-in for Hearst's magnum author model (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** An author of the content; field names are the JSON names. */
data class Author(
    val name: String? = null,
    val bio: String? = null,
)
