package com.torneren.android.feature_author_details.domain.model

/** An author as the author details screen shows it. */
data class AuthorDetails(val name: String, val bio: String)
