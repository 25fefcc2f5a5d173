package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.location.IZipQueryRepository

/** Recent locations kept in the zip query repository. */
class RecentLocationsProviderImpl(private val zipQueryRepository: IZipQueryRepository) : RecentLocationsProvider
