package com.torneren.android.feature_search_location.data

/** Maps locations from the search API, the device and the recent list to list items. */
class LocationMapper
