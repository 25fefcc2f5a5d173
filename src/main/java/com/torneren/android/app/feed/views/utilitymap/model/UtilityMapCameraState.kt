package com.torneren.android.app.feed.views.utilitymap.model

/** Whether the map camera is at the user's location, and whether the search-this-area button shows. */
class UtilityMapCameraState {
    var isCameraAtUserLocation = true
    var showSearchButton = false
}
