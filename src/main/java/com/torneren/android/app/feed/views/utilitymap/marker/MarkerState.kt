package com.torneren.android.app.feed.views.utilitymap.marker

/** How a utility map marker is drawn: ACTIVE for the picked item, INACTIVE for the others. */
enum class MarkerState {
    ACTIVE,
    INACTIVE,
}
