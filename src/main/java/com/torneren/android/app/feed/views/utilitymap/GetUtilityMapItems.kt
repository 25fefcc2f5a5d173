package com.torneren.android.app.feed.views.utilitymap

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

/** Loads the utility map items of [station] and maps them for the map. */
class GetUtilityMapItems(
    private val station: String,
    private val remoteDataSource: UtilityMapRemoteDataSource,
    private val mapItemsMapper: MapItemsMapper
) {
    /** The items of the map category [categoryId]; Left when the service could not give them. */
    suspend operator fun invoke(categoryId: String): Either<Throwable, List<UtilityMapItem>> =
        remoteDataSource.getMapItems(station, categoryId).map(mapItemsMapper::map)
}
