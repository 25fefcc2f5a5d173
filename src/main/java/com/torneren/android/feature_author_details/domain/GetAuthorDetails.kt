package com.torneren.android.feature_author_details.domain

import com.hearst.android.hub.Either
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.domain.model.AuthorDetails
import kotlinx.coroutines.withContext
import net.sydalor.android.authordetails.LoadAuthorDetails

/** Use case: loads an author and maps it for the author details screen. */
class GetAuthorDetails(
    private val dispatchers: CoroutineDispatcherProvider,
    val repository: AuthorRepository,
    val mapper: AuthorDetailsMapper,
) {
    /** The author [authorUuid] as details, loaded off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(authorUuid: String): Either<Throwable, AuthorDetails> =
        withContext(dispatchers.io) { LoadAuthorDetails(this@GetAuthorDetails, authorUuid)(this) } as Either<Throwable, AuthorDetails>
}
