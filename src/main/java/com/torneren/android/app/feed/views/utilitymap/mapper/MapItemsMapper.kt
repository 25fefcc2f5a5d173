package com.torneren.android.app.feed.views.utilitymap.mapper

/** Maps the utility map service items to map items. */
class MapItemsMapper
