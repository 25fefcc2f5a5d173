package com.torneren.android.feature_author_details.domain

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.content.Author

/** Repository of content authors. */
interface AuthorRepository {
    /** The author [uuid], or the failure that kept it from coming. */
    suspend fun getAuthor(uuid: String): Either<Throwable, Author>
}
