package com.torneren.android.feature_author_details.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_author_details.domain.GetAuthorDetails

/** View model of the author details screen. */
class AuthorDetailViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getAuthorDetails: GetAuthorDetails,
)
