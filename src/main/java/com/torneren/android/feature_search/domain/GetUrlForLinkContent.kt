package com.torneren.android.feature_search.domain

import com.torneren.android.app.domain.GetMagnumContent

/** Use case: resolves the URL that a link content item points to. */
class GetUrlForLinkContent(private val getMagnumContent: GetMagnumContent)
