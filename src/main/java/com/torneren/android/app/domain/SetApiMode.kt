package com.torneren.android.app.domain

import com.hearst.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState

/** Use case that switches the API mode (prod, qa, stage, feature). */
class SetApiMode(
    apiModeStore: ApiModeStore,
    getApiState: GetApiState,
    weatherDataGetter: WeatherDataGetter,
)
