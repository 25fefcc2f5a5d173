package com.torneren.android.feature_author_details.data

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.ApiResult
import com.hearst.magnumapi.network.ApiService
import com.hearst.magnumapi.network.model.content.Author

/** Authors fetched from the content API. */
class AuthorRemoteDataSource(private val apiService: ApiService) {
    /** The author [uuid] as the content API gives it, or the error it failed with. */
    suspend fun getAuthor(uuid: String): Either<Throwable, Author> = when (val result = apiService.getAuthor(uuid)) {
        is ApiResult.Success -> Either.Right(result.data)
        is ApiResult.Error -> Either.Left(result.throwable)
    }
}
