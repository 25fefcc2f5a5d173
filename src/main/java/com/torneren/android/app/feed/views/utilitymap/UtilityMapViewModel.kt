package com.torneren.android.app.feed.views.utilitymap

import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** State of the utility map. */
class UtilityMapViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getUtilityMapItems: GetUtilityMapItems,
    getViciniConfig: GetViciniConfig,
    private val userPreferences: UtilityMapUserPreferences,
    mapCategoryMapper: MapCategoryMapper
) {
    /** Map states already loaded, by category; emptied when the API configuration changes. */
    @JvmField
    val i: MutableMap<String, UtilityMapState> = HashMap()

    /** The state already loaded for the category [id], or a new one for it that is kept from now on. */
    fun getExistingStateForIdOrCreateNewOne(id: String): UtilityMapState =
        i.getOrPut(id) { UtilityMapState(id) }
}
