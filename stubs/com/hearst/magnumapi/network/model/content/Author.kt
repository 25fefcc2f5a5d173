// Stand-in for Hearst's magnum author model (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** A content author; field names are the JSON names. */
class Author(
    val uuid: String? = null,
    val name: String? = null,
    val title: String? = null,
    val bio: String? = null,
    val img: String? = null,
)
