package com.torneren.android.feature_search_location.domain

/** Gives the URL of the location search service. */
interface ZippyUrlProvider
