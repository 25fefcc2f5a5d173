package com.torneren.android.feature_author_details.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper

/** Use case: loads an author and maps it for the author details screen. */
class GetAuthorDetails(
    dispatchers: CoroutineDispatcherProvider,
    authorRepository: AuthorRepository,
    authorDetailsMapper: AuthorDetailsMapper,
)
