package com.torneren.android.feature_search_location.domain

import com.hearst.android.hub.Either

/** Gives the URL of the location search service. */
interface ZippyUrlProvider {
    /** The search service's URL, or the failure when none is configured. */
    fun getZippyUrl(): Either<Throwable, String>
}
