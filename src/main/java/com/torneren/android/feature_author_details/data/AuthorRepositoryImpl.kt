/*
 * Author repository that hands every lookup straight to the remote data source, with no caching.
 */
package com.torneren.android.feature_author_details.data

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.content.Author
import com.torneren.android.feature_author_details.domain.AuthorRepository

/** Author repository backed by [authorRemoteDataSource]. */
class AuthorRepositoryImpl(private val authorRemoteDataSource: AuthorRemoteDataSource) : AuthorRepository {
    /**
     * The data source's Either is returned unchanged: Left holds the API error, Right holds the
     * author.
     */
    override suspend fun getAuthor(uuid: String): Either<Throwable, Author> = authorRemoteDataSource.getAuthor(uuid)
}
