package com.torneren.android.app.domain

import com.hearst.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Use case that switches the API mode (prod, qa, stage, feature). */
class SetApiMode(
    private val apiModeStore: ApiModeStore,
    private val getApiState: GetApiState,
    weatherDataGetter: WeatherDataGetter,
) {
    /**
     * Stores [apiMode] (with [featureDomain], used in the feature mode) and points the app's Api at
     * that mode's server.
     */
    fun execute(apiMode: String, featureDomain: String = "") {
        apiModeStore.setApiMode(apiMode)
        apiModeStore.setFeatureDomain(featureDomain)
        val (protocol, domain, station) = getApiState.execute()
        CoroutineScope(Dispatchers.IO).launch { ApiConfigEventManager.emit(ApiConfigEvent(protocol, domain, station)) }
    }
}
