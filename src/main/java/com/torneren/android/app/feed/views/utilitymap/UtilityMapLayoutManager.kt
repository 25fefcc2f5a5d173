package com.torneren.android.app.feed.views.utilitymap

/** Lays out the feed list; its scrolling stops while the user moves the utility map. */
class UtilityMapLayoutManager {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun canScrollVertically(): Boolean = scrollEnabled
}
