package com.torneren.android.app.feed.views.utilitymap.mapper

/** Maps utility map categories to their display models. */
class MapCategoryMapper
