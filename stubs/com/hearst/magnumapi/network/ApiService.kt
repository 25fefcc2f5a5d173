// Stand-in for Hearst's magnum content API client interface (the real library is not served here).
package com.hearst.magnumapi.network

import com.hearst.magnumapi.network.model.content.Author

/** The content API client that the app hands to its Api and data sources. */
interface ApiService {
    /** Where the content API is read (a setting: the app's Api sets it whenever it builds its base URI). */
    var baseUrl: String

    /** The author [uuid], read from `author/<uuid>` below [baseUrl]. */
    suspend fun getAuthor(uuid: String): ApiResult<Author>
}
