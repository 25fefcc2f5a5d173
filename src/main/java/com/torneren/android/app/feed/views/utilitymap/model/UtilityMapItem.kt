package com.torneren.android.app.feed.views.utilitymap.model

/** One place shown on the utility map. */
class UtilityMapItem
