package com.torneren.android.feature_author_details.data

/** Maps an author from the content API to the author details screen's model. */
class AuthorDetailsMapper
