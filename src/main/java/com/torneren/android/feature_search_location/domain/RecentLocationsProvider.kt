package com.torneren.android.feature_search_location.domain

/** Gives the locations the user searched recently. */
interface RecentLocationsProvider
