package com.torneren.android.feature_author_details.domain

/** Repository of content authors. */
interface AuthorRepository
