package com.torneren.android.app.feed.views.utilitymap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.value
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.dispatch7.SwitchingFunction1

/** State of the utility map. */
class UtilityMapViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getUtilityMapItems: GetUtilityMapItems,
    getViciniConfig: GetViciniConfig,
    private val userPreferences: UtilityMapUserPreferences,
    mapCategoryMapper: MapCategoryMapper
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)
    private val mutableMapItems = MutableLiveData<List<UtilityMapItem>>()

    /** Map states already loaded, by category; emptied when the API configuration changes. */
    @JvmField
    val statesByCategory: MutableMap<String, UtilityMapState> = HashMap()

    /** The items of the shown category, set on the main thread once loaded. */
    val mapItems: LiveData<List<UtilityMapItem>> = mutableMapItems

    /** The state already loaded for the category [id], or a new one for it that is kept from now on. */
    fun getExistingStateForIdOrCreateNewOne(id: String): UtilityMapState =
        statesByCategory.getOrPut(id) { UtilityMapState(id) }

    /** Loads the items of the category [id] into [mapItems]; a failure is only reported. */
    fun fetchMapItems(id: String) {
        scope.launch {
            when (val result = getUtilityMapItems(id)) {
                is Either.Right -> mutableMapItems.setValue(result.value)
                is Either.Left -> SwitchingFunction1(this@UtilityMapViewModel, 7).invoke(result.error)
            }
        }
    }
}
