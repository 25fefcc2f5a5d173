package com.torneren.android.feature_author_details.data

import com.hearst.magnumapi.network.model.content.Author
import com.torneren.android.feature_author_details.domain.model.AuthorDetails

/** Maps an author from the content API to the author details screen's model. */
class AuthorDetailsMapper {
    /** A missing name or bio shows as blank. */
    fun map(author: Author): AuthorDetails = AuthorDetails(author.name.orEmpty(), author.bio.orEmpty())
}
