package com.torneren.android.app.feed.views.utilitymap

import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper

/** Loads the utility map items of [station] and maps them for the map. */
class GetUtilityMapItems(
    private val station: String,
    remoteDataSource: UtilityMapRemoteDataSource,
    mapItemsMapper: MapItemsMapper
)
