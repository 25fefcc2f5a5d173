package com.torneren.android.feature_author_details.data

import com.torneren.android.feature_author_details.domain.AuthorRepository

/** Author repository backed by [authorRemoteDataSource]. */
class AuthorRepositoryImpl(private val authorRemoteDataSource: AuthorRemoteDataSource) : AuthorRepository
