package com.torneren.android.feature_search_location.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.value
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** View model of the location search screen. */
class SearchLocationViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getSearchLocationList: GetSearchLocationList,
    private val getCurrentLocation: GetCurrentLocation,
    getRecentLocations: GetRecentLocations,
    private val activeZipTracker: IActiveZipTracker,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)
    private val mutableViewState = MutableLiveData<SearchLocationViewState>()
    private val mutableEvents = MutableLiveData<SearchLocationEvent>()

    /** The listed locations, set on the main thread. */
    val viewState: LiveData<SearchLocationViewState> = mutableViewState

    /** The screen's one-off events, set on the main thread. */
    val events: LiveData<SearchLocationEvent> = mutableEvents

    /** Searches the places matching [query]; a query of digits (a ZIP) shows the ZIP beside each name. */
    fun search(query: String) {
        if (query.isBlank()) return
        scope.launch {
            mutableViewState.setValue(
                when (val result = getSearchLocationList.execute(query, query.first().isDigit())) {
                    is Either.Right -> SearchLocationViewState(result.value)
                    is Either.Left -> SearchLocationViewState(isError = true)
                }
            )
        }
    }

    /** The device's current location as a list item, or null when it is not known. */
    suspend fun getCurrentLocation(): ZipAndFormattedNameLocation? = getCurrentLocation.execute()

    /** Makes [location] the user's location and tells the screen it was picked. */
    fun onLocationSelected(location: ZipAndFormattedNameLocation) {
        activeZipTracker.setUserLocationZip(location.zip)
        mutableEvents.setValue(SearchLocationEvent.LocationSelected(location.zip))
    }
}
