package com.torneren.android.feature_author_details.domain.model

/** What the author details screen shows of an author: [name], job [title], [bio] and [imageUrl]. */
data class AuthorDetails(
    val name: String,
    val title: String,
    val bio: String,
    val imageUrl: String?,
)
