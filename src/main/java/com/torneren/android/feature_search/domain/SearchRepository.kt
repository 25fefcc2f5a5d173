package com.torneren.android.feature_search.domain

/** Repository of content search results. */
interface SearchRepository
